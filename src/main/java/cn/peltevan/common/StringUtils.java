package cn.peltevan.common;

/**
 * The string check that JsonUtil uses.
 */
public class StringUtils {

    /** True when the text is null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
