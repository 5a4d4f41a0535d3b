/*
 * A single connectivity receiver shared by all screens. Callers pair registNetBroadCast with
 * unRegistNetBroadCast, and a counter keeps one system registration alive while any pair is still
 * open. On each CONNECTIVITY_ACTION broadcast, getNetState classifies the active network.
 * Listeners get the result before the EventBus post.
 */
package cn.peltevan.gacha.gululive.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import cn.peltevan.gacha.eventBusEvent.NetStateChangEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One receiver for connectivity changes. Each change is handed to the registered listeners and
 * posted on the EventBus as a NetStateChangEvent.
 */
public class NetReceiver extends BroadcastReceiver {

    public enum NetState {
        NET_NO, NET_2G, NET_3G, NET_4G, NET_WIFI, NET_UNKNOWN
    }

    public interface NetStateChangedListener {
        void onNetStateChanged(NetState netCode);
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * receiver.
     */
    private static volatile NetReceiver instance;

    private final List<NetStateChangedListener> listeners = new ArrayList<>();
    /**
     * Number of open registrations; zero means the receiver is not registered with the system.
     */
    private int registerCount;

    public static NetReceiver getInstance() {
        if (instance == null) {
            synchronized (NetReceiver.class) {
                if (instance == null) {
                    instance = new NetReceiver();
                }
            }
        }
        return instance;
    }

    /**
     * Registers with the application context, so screens may register and unregister in turn;
     * the receiver stays until the last of them unregisters.
     */
    public void registNetBroadCast(Context context) {
        // Example: the first call moves the count from 0 to 1 and registers; a second call moves
        // it to 2 and does nothing else.
        if (registerCount++ == 0) {
            context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unRegistNetBroadCast(Context context) {
        // Unregisters only when the count drops to zero. Extra calls at zero are ignored, so
        // unregisterReceiver is never called on a receiver that is not registered.
        if (registerCount > 0 && --registerCount == 0) {
            context.getApplicationContext().unregisterReceiver(this);
        }
    }

    public void addNetStateChangeListener(NetStateChangedListener listener) {
        // Null and duplicate listeners are ignored, so each listener is told at most once per
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void remoteNetStateChangeListener(NetStateChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetState state = getNetState(context);
        // Iterating a copy lets a listener remove itself during the callback without a
        // ConcurrentModificationException.
        for (NetStateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onNetStateChanged(state);
        }
        EventBus.getDefault().post(new NetStateChangEvent(state));
    }

    /**
     * Static, so callers can query the current network without registering the receiver.
     */
    public static NetState getNetState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as NET_NO.
        if (info == null || !info.isConnected()) {
            return NetState.NET_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetState.NET_WIFI;
        }
        // Any connection type other than Wi-Fi or mobile is reported as NET_UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetState.NET_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetState.NET_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetState.NET_4G;
            // Every mobile subtype not listed above, unknown ones included, is counted as 3G.
            default:
                return NetState.NET_3G;
        }
    }
}
