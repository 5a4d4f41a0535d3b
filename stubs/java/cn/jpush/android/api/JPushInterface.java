package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush push SDK (served by no registry). There is no push server here: the
 * stand-in keeps the client-side state the app reads (whether push runs, the alias) and delivers
 * nothing. Only the members the app calls.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static boolean running;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        running = true;
        if (debugMode) Log.d(TAG, "push started for " + context.getPackageName());
    }

    /**
     * Push counts as stopped until init or resumePush has started it.
     */
    public static boolean isPushStopped(Context context) {
        return !running;
    }

    public static void resumePush(Context context) {
        running = true;
    }

    /**
     * Stores the alias (an empty one clears it) and reports success (code 0) to the callback.
     */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias == null || newAlias.isEmpty() ? null : newAlias;
        if (debugMode) Log.d(TAG, "alias " + alias);
        if (callback != null) callback.gotResult(0, newAlias, null);
    }
}
