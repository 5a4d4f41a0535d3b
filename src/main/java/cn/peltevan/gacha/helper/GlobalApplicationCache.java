/*
 * Process-wide singleton that keeps the application Context and a Handler bound to that context's
 * main looper. cacheApplication must run before either getter is used; until then both return
 * null.
 */
package cn.peltevan.gacha.helper;

import android.content.Context;
import android.os.Handler;

/**
 * 用于缓存到Application 的。
 */
public class GlobalApplicationCache {

    private static GlobalApplicationCache mInstance;
    private Context mApplicationContext;
    private Handler mGlobalHandler;

    public void cacheApplication(Context context) {
        // Storing the application context rather than the passed one keeps an Activity from being
        // held by this singleton.
        mApplicationContext = context.getApplicationContext();
        mGlobalHandler = new Handler(mApplicationContext.getMainLooper());
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public Handler getGlobalHandler() {
        return mGlobalHandler;
    }

    private GlobalApplicationCache() {
    }

    public static GlobalApplicationCache getInstance() {
        if (mInstance == null) {
            synchronized (GlobalApplicationCache.class) {
                if (mInstance == null) {
                    mInstance = new GlobalApplicationCache();
                }
            }
        }
        return mInstance;
    }
}
