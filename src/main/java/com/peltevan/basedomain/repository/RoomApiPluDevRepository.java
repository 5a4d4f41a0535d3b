/*
 * Declares one call emitting a room's rank entries as a concrete ArrayList of RankInfo rather than
 * a List.
 */
package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.RankInfo;

import java.util.ArrayList;

import rx.Observable;

/**
 * interface
 */


public interface RoomApiPluDevRepository extends DataRepository {
    public Observable<ArrayList<RankInfo>> getRankList(int roomId);
}
