package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.Banners;
import com.peltevan.basedomain.entity.HomeData;
import com.peltevan.basedomain.entity.PersonalMessage;

import rx.Observable;

/**
 * interface
 */


public interface A4PluDataRepository extends DataRepository {


    /**
     * 获得人气榜
     * @return
     */
    public Observable<HomeData> getHomeData();

    /**
     * 获得Banner
     * @return
     */
    public Observable<Banners> getBanner();

    /**
     * 获得私有通讯
     */
    public Observable<PersonalMessage> getPersonalMsg(Object roomId);
}
