/*
 * Declares one call sending chat content to a room and emitting a LiveChatMessage; userId is a
 * String while roomId is an int.
 */
package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.LiveChatMessage;

import rx.Observable;

/**
 * interface
 */


public interface MbGoPluDataRepository extends DataRepository {
    public Observable<LiveChatMessage> sendMsg(int roomId, String content, String userId);
}
