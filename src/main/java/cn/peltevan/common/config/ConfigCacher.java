package cn.peltevan.common.config;

import cn.peltevan.common.Common;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.OverAllConfig;

/**
 * The app's config from the API, kept in memory and in the disk cache so that the last one
 * serves the next launch until a new one comes.
 */
public class ConfigCacher {

    private static OverAllConfig config;

    public static void cache(OverAllConfig config) {
        ConfigCacher.config = config;
        ACache.get(Common.context).put(Constants.KEY_CONFIG, config);
    }

    /** The last config cached, or null before any. */
    public static OverAllConfig getConfig() {
        if (config == null) {
            config = (OverAllConfig) ACache.get(Common.context).getAsObject(Constants.KEY_CONFIG);
        }
        return config;
    }
}
