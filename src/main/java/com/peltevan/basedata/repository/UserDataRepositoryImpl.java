/*
 * Fetches social and profile data: paged following and fan lists, follow and unfollow actions, and
 * a user's profile in three shapes. Each method creates a RoomApi proxy from the inherited
 * retrofitHelper, calls the endpoint, and turns the JSON reply into an entity with the inherited
 * gson. The three profile methods send the same getUserInfo request with the same two arguments
 * and differ only in the class the reply is parsed into. Gson skips JSON fields a class lacks and
 * leaves absent fields at their defaults, so the target class alone decides what each caller gets.
 */
package com.peltevan.basedata.repository;

import cn.peltevan.common.util.LogUtil;

import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.FanList;
import com.peltevan.basedomain.entity.He;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.Me;
import com.peltevan.basedomain.repository.UserDataRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class UserDataRepositoryImpl extends DataRepositoryImpl implements UserDataRepository {
    /**
     * Injected by UserDataRepositoryImpl_Factory. All dependencies go to DataRepositoryImpl, which
     * supplies retrofitHelper and gson.
     */
    @Inject
    public UserDataRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
    }



    /**
     * 获取关注的用户
     *
     * @param userId 用户id
     * @param pageIndex      当前页数
     * @param pageSize       数量
     * @return fanList
     */
    @Override
    public Observable<FanList> getFollowingList(int userId, int pageIndex, int pageSize) {

        RoomApi roomApi = retrofitHelper.createService(RoomApi.class);
        // pageIndex and pageSize are forwarded as given, with no bounds check in this method.
        return roomApi.getFollowingList(userId,pageIndex,pageSize).map(new Func1<String, FanList>() {
            @Override
            public FanList call(String s) {
                return gson.fromJson(s, FanList.class);
            }
        });
    }

    /**
     * 获取粉丝
     *
     * @param userId 用户id
     * @param pageIndex      当前页数
     * @param pageSize       数量
     *
     * @return fanList
     */
    @Override
    public Observable<FanList> getFansList(int userId, int pageIndex, int pageSize) {

        RoomApi roomApi = retrofitHelper.createService(RoomApi.class);
        // Uses the same paging arguments and the same FanList type as getFollowingList. Only the
        // endpoint differs, so both lists share one parsing path.
        return roomApi.getFansList(userId,pageIndex,pageSize).map(new Func1<String, FanList>() {
            @Override
            public FanList call(String s) {
                return gson.fromJson(s, FanList.class);
            }
        });
    }

    /**
     * 添加关注
     *
     * @param userId 要关注的用户id
     * @return 关注信息
     */
    @Override
    public Observable<AttentionResult> follow(int userId) {
        RoomApi roomApi = retrofitHelper.createService(RoomApi.class);
        // follow and unFollow both parse into AttentionResult. A caller can tell the two outcomes
        // apart only by which method it called, not by the result type.
        return roomApi.follow(userId).map(new Func1<String, AttentionResult>() {
            @Override
            public AttentionResult call(String s) {
                return gson.fromJson(s, AttentionResult.class);
            }
        });
    }

    /**
     * 取消关注
     *
     * @param userId 要取消关注的用户id
     * @return 关注信息
     */
    @Override
    public Observable<AttentionResult> unFollow(int userId) {
        RoomApi roomApi = retrofitHelper.createService(RoomApi.class);
        // Mirrors follow, with only the endpoint changed.
        return roomApi.unFollow(userId).map(new Func1<String, AttentionResult>() {
            @Override
            public AttentionResult call(String s) {
                return gson.fromJson(s, AttentionResult.class);
            }
        });
    }

    /**
     * 个人中心（自己）
     */
    @Override
    public Observable<Me> getMyHomeInfo(int userId, int with) {

        RoomApi roomApi = retrofitHelper.createService(RoomApi.class);

        // with is passed to getUserInfo unchanged. getHisHomeInfo and getLiveUserInfo send this
        // very same request.
        return roomApi.getUserInfo(userId, with).map(new Func1<String, Me>() {
            @Override
            public Me call(String s) {
                // Of the three profile methods, only this one logs the whole raw reply, and it
                // does so before parsing.
                LogUtil.d("-----getUserInfo is "+s);
                return gson.fromJson(s, Me.class);
            }
        });
    }

    /**
     * 个人中心（主播）
     */
    @Override
    public Observable<He> getHisHomeInfo(int userId,int with) {

        RoomApi roomApi = retrofitHelper.createService(RoomApi.class);
        // Sends the same request as getMyHomeInfo, but reads the reply as He.
        return roomApi.getUserInfo(userId,with).map(new Func1<String, He>() {
            @Override
            public He call(String s) {
                return gson.fromJson(s, He.class);
            }
        });
    }

    /**
     * 个人中心（主播）
     */
    @Override
    public Observable<LiveUserInfo> getLiveUserInfo(int userId,int with) {

        RoomApi roomApi = retrofitHelper.createService(RoomApi.class);
        // Sends the same request a third time and reads the reply as LiveUserInfo. Each call
        // triggers its own request, and nothing is shared with the other two methods.
        return roomApi.getUserInfo(userId,with).map(new Func1<String, LiveUserInfo>() {
            @Override
            public LiveUserInfo call(String s) {
                return gson.fromJson(s, LiveUserInfo.class);
            }
        });
    }

}
