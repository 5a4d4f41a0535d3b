package com.peltevan.basedata.cache;

import android.content.Context;

import java.io.Serializable;

/**
 * The repositories' view of the app's disk cache (cn.peltevan.common.cache.ACache): the same
 * store, so what the live use cases put there the screens read back.
 */
public class ACache {

    private final cn.peltevan.common.cache.ACache cache;

    private ACache(cn.peltevan.common.cache.ACache cache) {
        this.cache = cache;
    }

    public static ACache get(Context context) {
        return new ACache(cn.peltevan.common.cache.ACache.get(context));
    }

    public void put(String key, Serializable value) {
        cache.put(key, value);
    }

    /** The value last put under key, or null when there is none or it can't be read. */
    public Object getAsObject(String key) {
        return cache.getAsObject(key);
    }
}
