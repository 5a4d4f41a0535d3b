/*
 * Supplies home-page data as Observables: a paged random room list, the home flow, a newer paged
 * live flow and banners, alongside inherited cache access.
 */
package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.HomeFlow;
import com.peltevan.basedomain.entity.LiveRoom;
import com.peltevan.basedomain.entity.NewLiveFlow;

import java.util.List;

import rx.Observable;

/**
 * interface
 */


public interface HomeLiveRepository extends DataRepository {


    /**
     * 获得随机房间列表
     * 用于首页最下方流
     * @param page 页数
     * @param size 每页数量
     * @return
     */
    Observable<List<LiveRoom>> getRandomRoomByCategory(int page, String size);

    /**
     * 获得直播列表
     * @return
     */
    Observable<HomeFlow> getHomeFlow();

    Observable<NewLiveFlow> getNewHomeLiveFlow(int page,int type);

    /**
     * Returns banners as a list of the BannersBean type nested in HomeFlow rather than a separate
     * entity.
     */
    Observable<List<HomeFlow.BannersBean>> getBanners(int location,int type);
}
