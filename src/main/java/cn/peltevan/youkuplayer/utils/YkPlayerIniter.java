package cn.peltevan.youkuplayer.utils;

import android.content.Context;

import com.youku.cloud.utils.PlayerUiUtile;

/**
 * Sets up the Youku player once at start, and switches its ads on or off before a player is shown.
 */
public class YkPlayerIniter {

    public static void init(YkPlayerConfig config, Context context) {
        PlayerUiUtile.getInstance().init(config.getWebViewActivity());
    }

    public static void initNoAd() {
        PlayerUiUtile.getInstance().setAdEnabled(false);
    }

    public static void initHasAd() {
        PlayerUiUtile.getInstance().setAdEnabled(true);
    }
}
