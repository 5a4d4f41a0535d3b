/*
 * Reports whether any network is connected, using NetReceiver's classification with the
 * application context; NET_UNKNOWN counts as available.
 */
package cn.peltevan.gacha.gululive.utils;

import cn.peltevan.gacha.helper.GlobalApplicationCache;

/**
 * Network checks of the live screens.
 */
public class NetWorkTypeUtils {

    public static boolean isNetAvailable() {
        return NetReceiver.getNetState(GlobalApplicationCache.getInstance().getApplicationContext()) != NetReceiver.NetState.NET_NO;
    }
}
