package cn.peltevan.gacha.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import cn.peltevan.common.Common;

/**
 * Colours, strings and drawables of the app's resources, read through the application context.
 */
public class ResourceUtil {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(Common.context, colorId);
    }

    public static String getString(int stringId) {
        return Common.context.getString(stringId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(Common.context, drawableId);
    }
}
