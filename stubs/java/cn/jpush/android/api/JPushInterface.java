package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush push SDK (served by no registry). There is no push server here: the
 * stand-in keeps the client-side state the app reads (whether push runs, the alias) and delivers
 * nothing. Only the members the app calls, and the broadcast names and extras its receiver reads.
 */
public class JPushInterface {
    /** The broadcast the push service sends the app when its notice is tapped. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The broadcast the push service sends the app with a message (no notice shown). */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** The broadcast's extra with the message's text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** The broadcast's extra with the notice's or message's extra fields, as JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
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
