/* Stand-in for the Youku cloud player SDK (not served by any registry): hands out players and holds the settings
 * the app gives at start (the web page screen, whether ads run). */
package com.youku.cloud.utils;

import android.app.Activity;

import com.youku.cloud.player.IYoukuPlayer;
import com.youku.cloud.player.YoukuPlayer;

public class PlayerUiUtile {
    private static final PlayerUiUtile INSTANCE = new PlayerUiUtile();

    private Class<? extends Activity> webViewActivity;
    private boolean adEnabled;

    public static PlayerUiUtile getInstance() {
        return INSTANCE;
    }

    public void init(Class<? extends Activity> webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    /** A new player for each view that hosts one. */
    public IYoukuPlayer getYoukuPlayer() {
        return new YoukuPlayer();
    }
}
