package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.AppLiveConfig;

import java.util.List;

import rx.Observable;

/**
 * interface
 */


public interface ConfigRepository extends DataRepository{

    /**
     * 获取直播相关配置
     * @return
     */
    Observable<AppLiveConfig> getGlobalConfig();
    /**
     * 获取所有关注主播的id
     * @return
     */
    Observable<List<Integer>> getAllFollowingUid(int uid);
}
