package cn.peltevan.common.config;

import cn.peltevan.common.model.OverAllConfig;

/**
 * The launch ads that the config lists.
 */
public class AdConfig {

    public static boolean hasAds() {
        OverAllConfig config = ConfigCacher.getConfig();
        return config != null && config.getAds() != null && !config.getAds().isEmpty();
    }
}
