/*
 * Declares per-room playback lookups, each keyed by an int room id: a room id list, the live
 * status, and a play URL chosen with a String defaultStream.
 */
package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.LivingStatus;
import com.peltevan.basedomain.entity.PlayUrl;
import com.peltevan.basedomain.entity.RoomIdList;

import rx.Observable;

/**
 * interface
 */


public interface PlayRoomDataRepository extends DataRepository {

    Observable<RoomIdList> getRoomIdList(int roomId);
    Observable<LivingStatus> getLiveStatus(int roomId);

    Observable<PlayUrl> getPlayUrl(int roomId, String defaultStream);
}
