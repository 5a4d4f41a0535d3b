package cn.peltevan.common.config;

import java.util.ArrayList;
import java.util.List;

import cn.peltevan.common.model.Interest;
import cn.peltevan.common.model.OverAllConfig;

/**
 * The interests a user may pick from, as the config lists them.
 */
public class InterestGlobal {

    public static List<Interest> getAllInterests() {
        OverAllConfig config = ConfigCacher.getConfig();
        if (config == null || config.getUserInConfig() == null || config.getUserInConfig().getInterests() == null) {
            return new ArrayList<>();
        }
        return config.getUserInConfig().getInterests();
    }
}
