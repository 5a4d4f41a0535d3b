/*
 * Static shortcuts to the application's Resources through GuluguluApp.getInstance(), which must
 * exist before any call.
 */
package cn.peltevan.gacha.util;

import android.graphics.drawable.Drawable;

import cn.peltevan.gacha.GuluguluApp;

/**
 * Resources API wrapper.
 */
public final class ResUtils {

    /**
     * Returned by getColor for an ID of zero or below, instead of looking the color up.
     */
    public static final int INVALID_COLOR = -1;

    private ResUtils() {
    }

    /**
     * An ID of zero or below returns null without touching Resources.
     */
    public static String getString(final int strId) {
        return strId <= 0 ? null : GuluguluApp.getInstance().getResources().getString(strId);
    }

    public static String getString(final int strId, final Object... formatArgs) {
        return strId <= 0 ? null : GuluguluApp.getInstance().getResources().getString(strId, formatArgs);
    }

    public static int getColor(int colorId) {
        return colorId <= 0 ? INVALID_COLOR : GuluguluApp.getInstance().getResources().getColor(colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return drawableId <= 0 ? null : GuluguluApp.getInstance().getResources().getDrawable(drawableId);
    }
}
