package cn.peltevan.common;

import android.content.Context;

/**
 * State shared by the common code: the application context (set by GuluguluApp.onCreate) and
 * whether the app runs in debug mode.
 */
public class Common {
    public static Context context;
    public static boolean debug;
}
