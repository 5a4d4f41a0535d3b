/*
 * Classifies the device's active connection into the TYPE_ codes and checks whether an HTTP proxy
 * is configured. For mobile data, getNetworkState tells access-point kinds apart by the network's
 * extra info.
 */
package com.peltevan.basedata.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

public class NetworkUtil {
    private final static String TAG = "NetworkUtil";
    /**
     * Holds the info from the latest getNetworkState call and is shared by all callers.
     */
    private static NetworkInfo mNetworkInfo = null;
    /**
     * These codes are public but not final, so they can be reassigned at runtime and callers
     * compare against whatever value they hold then.
     */
    public static int TYPE_NO = 0;
    public static int TYPE_MOBILE_CMNET = 1;
    public static int TYPE_MOBILE_CMWAP = 2;
    public static int TYPE_WIFI = 3;
    public static int TYPE_MOBILE_CTWAP = 4;

    public static int getNetworkState(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            mNetworkInfo = cm.getActiveNetworkInfo();
            // No active network, an unavailable one, a type other than mobile or Wi-Fi, or any
            // exception all end in TYPE_NO.
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                int currentNetWork = mNetworkInfo.getType();
                if (currentNetWork == ConnectivityManager.TYPE_MOBILE) { //是否是移动网络
                    // Extra info exactly cmwap, uniwap or 3gwap gives TYPE_MOBILE_CMWAP, one
                    // containing ctwap gives TYPE_MOBILE_CTWAP, and anything else, null included,
                    // gives TYPE_MOBILE_CMNET; e.g. "uniwap" yields 2.
                    return mNetworkInfo.getExtraInfo() != null && mNetworkInfo.getExtraInfo().equals("cmwap") ? TYPE_MOBILE_CMWAP :
                            (mNetworkInfo.getExtraInfo() != null && mNetworkInfo.getExtraInfo().equals("uniwap") ? TYPE_MOBILE_CMWAP :  //联通网络的apn
                                    (mNetworkInfo.getExtraInfo() != null && mNetworkInfo.getExtraInfo().equals("3gwap") ? TYPE_MOBILE_CMWAP :
                                            (mNetworkInfo.getExtraInfo() != null && mNetworkInfo.getExtraInfo().contains("ctwap") ? TYPE_MOBILE_CTWAP : TYPE_MOBILE_CMNET)));
                } else if (currentNetWork == ConnectivityManager.TYPE_WIFI) {
                    return TYPE_WIFI;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TYPE_NO;
    }

    /**
     * is hava proxy
     *
     * @param context context
     * @return true of false
     */
    public static boolean detectIfProxyExist(Context context) {
        boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        // From API 14 on, the proxy is read from JVM system properties; older releases use the
        // android.net.Proxy getters.
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            if (portStr == null) {
                portStr = "-1";
            }
            proxyPort = Integer.parseInt(portStr);
        } else {
            proxyAddress = Proxy.getHost(context.getApplicationContext());
            proxyPort = Proxy.getPort(context.getApplicationContext());
        }

        // Either a non-empty host or a positive port counts as a proxy; a missing port is treated
        // as -1.
        return (!TextUtils.isEmpty(proxyAddress) || proxyPort > 0); // 有代理
    }

}
