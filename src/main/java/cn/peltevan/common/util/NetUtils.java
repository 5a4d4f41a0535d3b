package cn.peltevan.common.util;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Whether and how the device is online.
 */
public class NetUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 2;

    public static boolean hasNet(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    /** NETWORK_NONE, NETWORK_MOBILE or NETWORK_WIFI. */
    public static int getNetWorkType(Context context) {
        int type = NetworkUtils.getConnectedType(context);
        if (type == -1) {
            return NETWORK_NONE;
        }
        return type == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
