/*
 * Reads and writes ints and booleans in one private preferences file, opened again on each call.
 * Writes use apply, so they reach the disk asynchronously, and later reads in the same process
 * already see the new value.
 */
package cn.peltevan.gacha.gquan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values (reader settings, first-run flags) kept in a preferences file of their own.
 */
public class SharedPrefs {

    private static final String NAME = "gquan_prefs";

    private static SharedPreferences prefs(Context context) {
        // Opening through the application context means any Context passed in, such as an
        // activity, gets the same file.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
