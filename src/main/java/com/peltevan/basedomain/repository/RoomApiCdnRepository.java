/*
 * Declares one call emitting OnlineCountInfo for a room; StreamingRepository.getOnlineCount
 * returns the same type.
 */
package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.OnlineCountInfo;

import rx.Observable;

/**
 * interface
 */


public interface RoomApiCdnRepository extends DataRepository {

    Observable<OnlineCountInfo> getRoomOnLine(int roomId);
}
