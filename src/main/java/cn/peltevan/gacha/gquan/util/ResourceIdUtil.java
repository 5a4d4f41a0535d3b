package cn.peltevan.gacha.gquan.util;

/**
 * View ids by name, as ResourceUtil finds them.
 */
public class ResourceIdUtil {

    public static int getId(String name) {
        return ResourceUtil.getViewId(name);
    }
}
