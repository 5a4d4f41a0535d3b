/*
 * Exposes gift lookups as Observable strings, plus the cache access inherited from DataRepository.
 */
package com.peltevan.basedomain.repository;

import rx.Observable;

/**
 * interface
 */


public interface ConfigApiDataRepository extends DataRepository {

    Observable<String> getRoomGifts(Object roomId, Object categoryId);

    Observable<String> getAllGifts();
}
