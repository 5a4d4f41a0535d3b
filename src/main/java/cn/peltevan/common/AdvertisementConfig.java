package cn.peltevan.common;

import java.util.List;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.ConfigFretures;
import cn.peltevan.common.model.OverAllConfig;

/**
 * The features switched on and the app's own domains, from the cached config; null before a
 * config has come.
 */
public class AdvertisementConfig {

    public static ConfigFretures getConfigFretures() {
        OverAllConfig config = ConfigCacher.getConfig();
        return config == null ? null : config.getFeatures();
    }

    public static List<String> getDomains() {
        OverAllConfig config = ConfigCacher.getConfig();
        return config == null ? null : config.getDomains();
    }
}
