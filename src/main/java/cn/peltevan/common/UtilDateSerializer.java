/*
 * Turns a Date into a bare JSON number of milliseconds.
 */
package cn.peltevan.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Writes a java.util.Date as its milliseconds since the epoch (GsonUtils.toJson).
 */
public class UtilDateSerializer implements JsonSerializer<Date> {
    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // A number, not a string, since UtilDateDeserializer reads it back with getAsLong; no time
        // zone is kept.
        return new JsonPrimitive(src.getTime());
    }
}
