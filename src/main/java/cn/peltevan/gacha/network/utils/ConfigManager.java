/*
 * Keeps the overall config in ConfigCacher. getConfig returns the cached copy; when none is cached
 * yet, it starts an asynchronous fetch and falls back to default_config.json from the app assets.
 * The fetched config reaches the cache only in the observer's onNext, so the call that triggers a
 * fetch still gets the asset copy.
 */
package cn.peltevan.gacha.network.utils;

import android.support.annotation.Nullable;

import cn.peltevan.common.Common;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.StreamUtil;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.impl.ConfigImpl;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetch config items from server.
 * <tu><li>Call to fetch config: <code>ConfigManager.fetchConfig()</code></li></tu>
 * <tu><li>Get config: <code>ConfigManager.getConfig()</code></li></tu>
 */
public class ConfigManager {
    private static final String TAG = "ConfigManager";

    public static void fetchConfig() {
        // The subscription is not kept, so a fetch cannot be cancelled; only a config delivered to
        // onNext is cached.
        ConfigImpl.getConfig().subscribe(new BaseObserver<OverAllConfig>() {
            @Override
            public void onNext(OverAllConfig config) {
                ConfigCacher.cache(config);
            }
        });
    }

    public static OverAllConfig getConfig() {
        OverAllConfig config = ConfigCacher.getConfig();
        if (config == null) {
            fetchConfig();
            config = getFromAssets();
        }
        return config;
    }

    @Nullable
    private static OverAllConfig getFromAssets() {
        OverAllConfig config = null;
        try {
            InputStream in = Common.context.getAssets().open("default_config.json");
            String jsonStr = StreamUtil.in2str(in);
            LogUtil.i(TAG, "getConfigFromAssets");
            config = GsonUtil.toBean(jsonStr, OverAllConfig.class);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "getConfigFromAssets fail: " + e.getMessage());
        }
        return config;
    }
}
