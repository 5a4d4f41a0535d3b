/*
 * Logs the milliseconds between successive calls, and only in debug builds. For example, calls at
 * 1000 and 1250 log 0, then 250.
 */
package cn.peltevan.gacha;

import android.util.Log;

import cn.peltevan.common.Common;

public class TimeRecord {
    private static final String TAG = "TimeRecord";
    public static long lastTime = -1;

    public static void record(String from) {
        if (Common.debug) {
            long now = System.currentTimeMillis();
            // The first call logs 0 because lastTime is still -1.
            Log.i(TAG, from + " : " + (lastTime == -1 ? 0 : now - lastTime));
            lastTime = now;
        }
    }
}
