package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TalkingData analytics SDK (served by no registry). Nothing is reported
 * anywhere: events and pages are written to the log with the global key/values set so far.
 * Only the members the app calls.
 */
public class TCAgent {
    private static final String TAG = "TCAgent";
    private static final Map<String, Object> globalKV = new HashMap<>();
    private static String appId;
    private static String channel;

    public static void init(Context context, String tdAppId, String channelId) {
        appId = tdAppId;
        channel = channelId;
        Log.d(TAG, "init " + appId + " channel " + channel);
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void setGlobalKV(String key, Object value) {
        globalKV.put(key, value);
    }

    public static void removeGlobalKV(String key) {
        globalKV.remove(key);
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, "", null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label, null);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> properties) {
        Log.d(TAG, "event " + eventId + " " + label + " " + properties + " " + globalKV);
    }

    public static void onPageStart(Context context, String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d(TAG, "page end " + page);
    }
}
