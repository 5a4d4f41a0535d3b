package com.excelliance.lbsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Lebian update SDK (served by no registry). There is no update server here, so
 * a query always answers "no update" (2), posted to the main thread as the SDK's answer would be.
 * Only the members the app calls.
 */
public class LebianSdk {
    public static final int RESULT_NO_UPDATE = 2;

    public static void queryUpdate(Context context, final IQueryUpdateCallback callback, String tag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onUpdateResult(RESULT_NO_UPDATE);
            }
        });
    }
}
