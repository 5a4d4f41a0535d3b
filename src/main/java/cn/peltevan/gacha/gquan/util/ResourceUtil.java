package cn.peltevan.gacha.gquan.util;

import cn.peltevan.common.Common;

/**
 * Looks resource ids up by name in the app package, as ResUtil does. Each type has a long name
 * (getStringId) and a short one (string); an unknown name gives 0.
 */
public class ResourceUtil {

    private static int identifier(String name, String type) {
        return Common.context.getResources().getIdentifier(name, type, Common.context.getPackageName());
    }

    public static int getStringId(String name) {
        return identifier(name, "string");
    }

    public static int string(String name) {
        return getStringId(name);
    }

    /**
     * The id of the named string, for calls that take a string id (setMessage, setPositiveButton).
     */
    public static int getString(String name) {
        return getStringId(name);
    }

    public static int getDrawableId(String name) {
        return identifier(name, "drawable");
    }

    public static int drawable(String name) {
        return getDrawableId(name);
    }

    public static int getColorId(String name) {
        return identifier(name, "color");
    }

    public static int color(String name) {
        return getColorId(name);
    }

    public static int getViewId(String name) {
        return identifier(name, "id");
    }

    public static int id(String name) {
        return getViewId(name);
    }

    public static int getLayoutId(String name) {
        return identifier(name, "layout");
    }

    public static int layout(String name) {
        return getLayoutId(name);
    }
}
