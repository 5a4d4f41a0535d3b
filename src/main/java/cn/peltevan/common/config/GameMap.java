package cn.peltevan.common.config;

import android.text.TextUtils;

import java.util.List;

import cn.peltevan.common.model.GamePlatform;
import cn.peltevan.common.model.GameRegion;
import cn.peltevan.common.model.base.IdNameModel;

/**
 * Names of the ids that games carry (categories, genres, platforms, languages) and their regions,
 * looked up in the config's game section.
 */
public class GameMap {

    private static String name(List<? extends IdNameModel> items, String id) {
        if (items != null) {
            for (IdNameModel item : items) {
                if (TextUtils.equals(item.getId(), id)) {
                    return item.getName();
                }
            }
        }
        return "";
    }

    /** The category's name, or "" when the config has no such category; the same for the others. */
    public static String getCateName(String id) {
        if (ConfigCacher.getConfig() == null) {
            return "";
        }
        return name(ConfigCacher.getConfig().getGame().getCategories(), id);
    }

    public static String getGenreName(String id) {
        if (ConfigCacher.getConfig() == null) {
            return "";
        }
        return name(ConfigCacher.getConfig().getGame().getGenres(), id);
    }

    public static String getPlatformName(String id) {
        if (ConfigCacher.getConfig() == null) {
            return "";
        }
        List<GamePlatform> platforms = ConfigCacher.getConfig().getGame().getPlatforms();
        if (platforms != null) {
            for (GamePlatform platform : platforms) {
                if (TextUtils.equals(platform.getId(), id)) {
                    return platform.getName();
                }
            }
        }
        return "";
    }

    public static String getLanguageName(String id) {
        if (ConfigCacher.getConfig() == null) {
            return "";
        }
        return name(ConfigCacher.getConfig().getGame().languages, id);
    }

    /** The region, or null when the config has no such region. */
    public static GameRegion getRegion(String id) {
        if (ConfigCacher.getConfig() == null) {
            return null;
        }
        return ConfigCacher.getConfig().getGame().getRegion(id);
    }
}
