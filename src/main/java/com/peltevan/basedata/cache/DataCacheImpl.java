package com.peltevan.basedata.cache;

import com.google.gson.Gson;
import com.peltevan.basedomain.cache.DataCache;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * DataCache on the file cache: Serializable values as they are, other objects as their Gson text.
 */
public class DataCacheImpl implements DataCache {

    private final ACache aCache;
    private final Gson gson = new Gson();

    @Inject
    public DataCacheImpl(ACache aCache) {
        this.aCache = aCache;
    }

    @Override
    public void put(String key, Serializable obj) {
        aCache.put(key, obj);
    }

    @Override
    public void putAsGson(String key, Object obj) {
        aCache.put(key, gson.toJson(obj));
    }

    /** The cached value, or the given default when nothing is cached under key. */
    @Override
    public Object getAsObject(String key, Object defaultValue) {
        Object value = aCache.getAsObject(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public String getAsString(String key) {
        Object value = aCache.getAsObject(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public <T> T getAsGson(String key, Class<T> tpye) {
        return gson.fromJson(getAsString(key), tpye);
    }
}
