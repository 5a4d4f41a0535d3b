package com.peltevan.basedomain.cache;

import java.io.Serializable;

/**
 * Use Serializable
 */
public interface DataCache{

    /**
     * 保存Serializable数据到 缓存中
     *
     * @param key 保存的key
     * @param obj 保存的Serializable数据
     */
    void put(String key, Serializable obj);

    /**
     * 保存Object数据到 缓存中
     *
     * @param key 保存到key
     * @param obj 要保存的Object数据
     */
    void putAsGson(String key, Object obj);

    /**
     * 获取 保存的Object对象
     *
     * @param key 保存的key
     * @return Object 返回保存的Object对象
     */
    Object getAsObject(String key, Object defaultValue);

    /**
     * 获取保存的String对象
     *
     * @param key 保存的key
     * @return String 返回保存的String对象
     */
    String getAsString(String key);

   <T> T getAsGson(String key, Class<T> tpye);

}
