package com.zxinsight;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the MagicWindow SDK's page tracking (served by no registry): nothing is reported,
 * the page changes go to the log in debug mode. Only the members the app calls.
 */
public class Session {
    public static void onResume(Context context) {
        if (MagicWindowSDK.isDebug()) Log.d("MagicWindow", "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        if (MagicWindowSDK.isDebug()) Log.d("MagicWindow", "pause " + context.getClass().getName());
    }
}
