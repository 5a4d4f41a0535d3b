/*
 * Declares room calls for a streaming session, each keyed by an int room id and returned as an
 * Observable: joining, reading diamond results and online counts, and ending the live.
 */
package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.EndLiveBean;
import com.peltevan.basedomain.entity.GetRoomGDiamondsResult;
import com.peltevan.basedomain.entity.JoinInRoom;
import com.peltevan.basedomain.entity.OnlineCountInfo;

import rx.Observable;

/**
 * interface
 */


public interface StreamingRepository extends DataRepository {


    /**
     * Both durations are plain ints, and no unit for them is stated here.
     */
    Observable<EndLiveBean> endLive(int roomId,int maxNum,int originalDuration, int effectiveDuration, String title);

    Observable<JoinInRoom> joinInRoom(int roomId);

    Observable<GetRoomGDiamondsResult> getRoomDiamondsResult(int roomId);

    Observable<OnlineCountInfo> getOnlineCount(int roomId);
}
