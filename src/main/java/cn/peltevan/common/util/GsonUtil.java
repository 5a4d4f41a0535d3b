/*
 * Converts between objects and JSON through one shared Gson instance.
 */
package cn.peltevan.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to objects and back.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so this single one serves every caller.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toBean(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** The elements of a JSON array, each read as type. */
    public static <T> List<T> toList(String jsonArray, Class<T> type) {
        List<T> list = new ArrayList<>();
        // Each element is read with the given Class, which keeps the element type that a raw List
        // type would lose; input that is not a JSON array throws IllegalStateException.
        for (JsonElement element : new JsonParser().parse(jsonArray).getAsJsonArray()) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }
}
