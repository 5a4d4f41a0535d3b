/*
 * Declares one gift-sending call whose four arguments are untyped Objects, so the compiler checks
 * none of their types.
 */
package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.SendGiftReqInfo;

import rx.Observable;

/**
 * interface
 */


public interface GiftApiDataRepository extends DataRepository {

    Observable<SendGiftReqInfo> sendGift(Object id, Object receiverId, Object balance, Object request);

}
