package cn.peltevan.common.cache;

import com.google.gson.JsonSyntaxException;

import java.util.List;

import cn.peltevan.common.Common;
import cn.peltevan.common.util.GsonUtil;

/**
 * Keeps API data as JSON in the disk cache, so a screen can show the last data before a request
 * returns.
 */
public class JsonCacher {

    public static void cacheJson(String key, Object data) {
        ACache.get(Common.context).put(key, GsonUtil.toJson(data));
    }

    /** The list kept under key, each element read as type; null when none is kept or it no longer parses. */
    public static <T> List<T> getDataList(String key, Class<T> type) {
        String json = ACache.get(Common.context).getAsString(key);
        if (json == null) {
            return null;
        }
        try {
            return GsonUtil.toList(json, type);
        } catch (JsonSyntaxException | IllegalStateException e) {
            return null;
        }
    }
}
