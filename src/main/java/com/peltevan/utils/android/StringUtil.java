/*
 * A single static helper that joins its arguments, in order, into one String.
 */
package com.peltevan.utils.android;

/**
 * Joins values into one text.
 */
public class StringUtil {

    /**
     * Each part goes through StringBuilder.append(Object), so a null part adds the text "null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
