/*
 * Declares one call that fetches LivingRoomInfo for a room id passed as an untyped Object.
 */
package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.LivingRoomInfo;

import rx.Observable;

/**
 * interface
 */


public interface LiveApiPluDataRepository extends DataRepository {
    Observable<LivingRoomInfo> getSuiPaiRoomInfo(Object roomId);
}
