package cn.peltevan.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept across launches, in one preferences file that SpUtil shares.
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "gulu_preferences";

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** Writes at once; returns whether the write succeeded. */
    public static boolean putString(Context context, String key, String value) {
        return preferences(context).edit().putString(key, value).commit();
    }

    /** Writes in the background. */
    public static void applyPutString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The stored value, or null. */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return preferences(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        return preferences(context).edit().putLong(key, value).commit();
    }

    /** The stored value, or -1. */
    public static long getLong(Context context, String key) {
        return preferences(context).getLong(key, -1);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return preferences(context).edit().putBoolean(key, value).commit();
    }

    /** The stored value, or false. */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }
}
