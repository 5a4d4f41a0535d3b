package cn.peltevan.com.umeng;

/**
 * A plain event, as UmengAnalytics reports it.
 */
public class UmengStats {

    public static void onEvent(String eventId) {
        UmengAnalytics.onEvent(eventId);
    }
}
