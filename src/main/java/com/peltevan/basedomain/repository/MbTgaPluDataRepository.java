/*
 * Declares one Rx-style call for joining a room by id, emitting a LivingRoomJoin.
 */
package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.LivingRoomJoin;

import rx.Observable;

/**
 * interface
 */


public interface MbTgaPluDataRepository extends DataRepository {
    public Observable<LivingRoomJoin> rxJoinInRoom(int roomId);
}
