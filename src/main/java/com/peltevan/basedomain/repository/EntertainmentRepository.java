package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.CatedRooms;

import rx.Observable;

/**
 * interface
 */


public interface EntertainmentRepository extends DataRepository {


    /**
     * 获得推荐房间列表
     * @param page
     * @param roomsPerPage
     * @return
     */
    Observable<CatedRooms> getRecoLiveRoomList(int page, int roomsPerPage, int categoryId);

    /**
     * 通过直播类型获得房间列表
     * @param liveTypeId
     * @param page
     * @param roomsPerPage
     * @return
     */
    Observable<CatedRooms> getLiveRoomListById(int liveTypeId, int page, int roomsPerPage);
}
