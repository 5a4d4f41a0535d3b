package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;

/**
 * base interface giving access to the caches
 *
 */


public interface DataRepository {
    /**
     * Every repository interface extends this one, so each implementation must supply both caches.
     */
    DataCache getCache();

    AccountCache getAccountCache();

}
