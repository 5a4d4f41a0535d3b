/*
 * Turns objects into JSON and back, building a fresh Gson on every call with a Date adapter
 * (UtilDateSerializer when writing, UtilDateDeserializer when reading) plus the "yyyyMMddhhmmss"
 * date format. No Gson instance is kept between calls.
 */
package cn.peltevan.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Date;

public class GsonUtils {
	public static String toJson(Object value) {
		Gson gson = new GsonBuilder()
				.registerTypeAdapter(Date.class, new UtilDateSerializer())
				.setDateFormat("yyyyMMddhhmmss").create();
		return gson.toJson(value);
	}

	public static String toJson(Object value, Type type) {
		Gson gson = new GsonBuilder()
				.registerTypeAdapter(Date.class, new UtilDateSerializer())
				.setDateFormat("yyyyMMddhhmmss").create();
		return gson.toJson(value, type);
	}

	/**
	 * Returns Object, so callers cast the result themselves; the Class overload below returns the
	 * typed value directly.
	 */
	public static Object fromJson(String json, Type typeOfT) {
		Gson gson = new GsonBuilder()
				.registerTypeAdapter(Date.class, new UtilDateDeserializer())
				.setDateFormat("yyyyMMddhhmmss").create();
		return gson.fromJson(json, typeOfT);
	}

	public static <T> T fromJson(String json, Class<T> classOfT) {
		Gson gson = new GsonBuilder()
				.registerTypeAdapter(Date.class, new UtilDateDeserializer())
				.setDateFormat("yyyyMMddhhmmss").create();
		return gson.fromJson(json, classOfT);
	}
}
