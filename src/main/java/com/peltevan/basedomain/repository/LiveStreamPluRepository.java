/*
 * Declares one call that yields a room's play URL as an Observable string.
 */
package com.peltevan.basedomain.repository;

import rx.Observable;

/**
 * interface
 */


public interface LiveStreamPluRepository extends DataRepository {


    public Observable<String> getLivePlayUrl(int roomId);
}
