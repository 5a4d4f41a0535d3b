/*
 * Static helpers over one private shared-preferences file named sp_storage. Each call looks the
 * file up again through sp(context), so callers keep no handle. Readers return the given default
 * when a key is missing. Writers either commit and block until the write is done, or apply and
 * return at once.
 */
package com.peltevan.basedata.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account's values in shared preferences. save* writes at once, *Apply in the background.
 */
class SPStorageUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("sp_storage", Context.MODE_PRIVATE);
    }

    static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    static void saveStringApply(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    static void saveIntApply(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Removal is applied, so reads see the key gone at once while the disk write may finish later.
     */
    static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
