package cn.peltevan.youkuplayer.utils;

import android.app.Activity;

/**
 * Settings handed to YkPlayerIniter.init: the screen that opens the player's web links.
 */
public class YkPlayerConfig {
    private Class<? extends Activity> webViewActivity;

    public void setWebViewActivity(Class<? extends Activity> webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    public Class<? extends Activity> getWebViewActivity() {
        return webViewActivity;
    }
}
