/*
 * Wraps Gson for JSON conversion in two ways: typed binding through plain Gson instances created
 * per call, and untyped reading where JsonParser builds a tree that convertElement walks
 * recursively into nested HashMaps, ArrayLists, Strings, Booleans and Numbers. The TypeToken
 * overload swallows failures and returns null, while the other methods let Gson's exceptions
 * through.
 */
package cn.peltevan.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * json 转换 工具类
 */
public class JsonUtil {

    public final static String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss SSS";

    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> t) {
        Gson gson = new Gson();
        return gson.fromJson(json, t);
    }

    public static <T> List<T> fromJsonList1(String json, final Class<T> t) {
        Gson gson = new Gson();
        // A Class object can't express List<T> after erasure, so the parameterized type is built
        // at runtime; without it Gson would fill the list with generic maps instead of T
        // instances.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, t).getType());
    }

    public static Object fromJson(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken,
                                 String datePattern) {

        // Stays null when json is blank or Gson throws, so callers get the same null for empty
        // input and for unparsable input.
        Object parsed = null;

        if (!StringUtils.isBlank(json)) {
            GsonBuilder builder = new GsonBuilder();
            if (StringUtils.isBlank(datePattern)) {
            }
            Gson gson = builder.create();
            try {
                parsed = gson.fromJson(json, typeToken.getType());
            } catch (Exception e) {//忽略相关赋值异常
            }
        }
        return (T) parsed;
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return fromJson(json, typeToken, null);
    }

    /**
     * Malformed text makes JsonParser throw; valid JSON that isn't an object, such as "[1]" or
     * "5", prints a message and yields a new empty map.
     */
    public static Map<String, Object> jsonToMap(String json) {
        JsonParser parser = new JsonParser();
        JsonElement el = parser.parse(json);
        if (!el.isJsonObject()) {
            System.out.println("can't parse '" + json + "' to map ");
            return new HashMap<String, Object>();
        } else {
            return (Map<String, Object>) convertElement(el);
        }
    }

    /**
     * Recurses into objects and arrays; a JSON null matches no branch and comes back as null, so
     * {"a":null} maps "a" to null. Numbers stay as Gson's Number, not converted to Integer or
     * Double.
     */
    private static Object convertElement(JsonElement el) {
        Object ret = null;
        if (el.isJsonObject()) {
            Object[] entries = el.getAsJsonObject().entrySet().toArray();
            Map<String, Object> map = new HashMap<String, Object>();
            for (Object o : entries) {
                Map.Entry<String, JsonElement> entry = (Map.Entry<String, JsonElement>) o;
                map.put(entry.getKey(), convertElement(entry.getValue()));
            }
            ret = map;
        } else if (el.isJsonArray()) {
            JsonArray array = el.getAsJsonArray();
            int len = array.size();
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < len; i++) {
                list.add(convertElement(array.get(i)));
            }
            ret = list;
        } else if (el.isJsonPrimitive()) {
            JsonPrimitive primitive = el.getAsJsonPrimitive();
            if (primitive.isString()) {
                ret = primitive.getAsString();
            } else if (primitive.isBoolean()) {
                ret = primitive.getAsBoolean();
            } else if (primitive.isNumber()) {
                ret = primitive.getAsNumber();
            } else {
                ret = primitive.getAsString();
            }
        }
        return ret;
    }

    /**
     * Only the top level is checked: for "[1,2]" the list holds Numbers rather than maps, despite
     * the declared element type.
     */
    public static List<Map<String, Object>> jsonToArray(String json) {
        JsonParser parser = new JsonParser();
        JsonElement el = parser.parse(json);
        if (!el.isJsonArray()) {
            System.out.println("can't parse '" + json + "' to Array ");
            return new ArrayList<Map<String, Object>>();
        } else {
            return (List<Map<String, Object>>) convertElement(el);
        }
    }


}
