package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.FanList;
import com.peltevan.basedomain.entity.He;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.Me;

import rx.Observable;

/**
 * interface
 */


public interface UserDataRepository extends DataRepository {


    /**
     * 获得我信息
     * @param uid
     * @return
     */
    Observable<Me> getMyHomeInfo(int uid, int anchor);

    /**
     * 返回他人主页
     * @param viewer
     * @param uid
     * @return
     */
    Observable<He> getHisHomeInfo(int viewer, int uid);

    /**
     * 用于获取我关注的主播列表
     * @param uid
     * @param limit
     * @param page
     * @return
     */
    Observable<FanList> getFollowingList(int uid, int limit, int page);

    /**用于获取粉丝列表
     *
     * @param uid
     * @param limit
     * @param page
     * @return
     */
    Observable<FanList> getFansList(int uid, int limit, int page);
    //关注用户
    Observable<AttentionResult> follow(int followingId);

    //取消关注用户
    Observable<AttentionResult> unFollow(int followingId);

    /**
     * 获得用户信息
     *
     * @param uid
     * @param type 查询类型 0为我，1为他人
     * @return
     */
    Observable<LiveUserInfo> getLiveUserInfo(int uid, int type);
}
