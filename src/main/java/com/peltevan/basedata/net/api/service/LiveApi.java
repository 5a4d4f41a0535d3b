/*
 * Declares the live host's Retrofit calls as RxJava Observables, all GET requests whose arguments
 * become query parameters resolved against BASE_URL. Most emit raw String bodies. getLiveReplay,
 * createPeoRoom and startPeoLive emit typed entities, so their parsing depends on the converter
 * the creating Retrofit was built with. replay/GetReplay backs both getLiveReplay and
 * getPlayBackVideoDetail.
 */
package com.peltevan.basedata.net.api.service;

import com.peltevan.basedomain.entity.CreateRoomResult;
import com.peltevan.basedomain.entity.LivingRoomInfo;
import com.peltevan.basedomain.entity.Replay;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LiveApi {
    String BASE_URL = "http://liveapi.live.example/";

    /**
     * APP广告页信息拉取接口(/banner/GetBanners)
     *
     * @param pageIndex 当前页码
     * @param pageSize  页面大小
     * @return
     */
    @GET("banner/GetBanners")
    Observable<String> getBanners(@Query("pageIndex") int pageIndex,
                                  @Query("pageSize") int pageSize);

    /**
     * Uses the same paging pair as getBanners; getNewLiveFlow(1, 20) requests BASE_URL +
     * live/GetLiveRoomList?pageIndex=1&pageSize=20.
     */
    @GET("live/GetLiveRoomList")
    Observable<String> getNewLiveFlow(@Query("pageIndex") int pageIndex,
                                      @Query("pageSize") int pageSize);

    /**
     * 直播回放拉取接口(/replay/GetEachRoomLastReplay)
     *
     * @param start     开始时间
     * @param end       结束时间
     * @param pageIndex 当前页码
     * @param pageSize  页面大小
     * @return
     */
    @GET("replay/GetEachRoomLastReplay")
    Observable<String> getReplayList(@Query("start") String start,
                                     @Query("end") String end,
                                     @Query("pageIndex") int pageIndex,
                                     @Query("pageSize") int pageSize);

    /**
     * 直播回看拉取接口(/replay/GetReplay)
     *
     * @param videoId
     * @return
     */
    @GET("replay/GetReplay")
    Observable<Replay> getLiveReplay(@Query("videoId") int videoId);

    /**
     * 直播推送注册接口(/LiveApp/RegistPushInfo)
     *
     * @param pushId
     * @return
     */
    @GET("LiveApp/RegistPushInfo")
    Observable<String> registPushInfo(@Query("pushId") String pushId);

    /**
     * 回放删除接口(/replay/DeleteReplay)
     *
     * @param videoIds
     * @return
     */
    @GET("replay/DeleteReplay")
    Observable<String> deleteReplay(@Query("videoIds") String videoIds);

    /**
     * 收播信息拉取接口(/config/GetAppLiveConfig)
     *
     * @return
     */
    @GET("config/GetAppLiveConfig")
    Observable<String> getAppLiveConfig();

    /**
     * 直播间id列表拉取接口(/liveapp/GetLiveRoomIdList)
     *
     * @param roomSourceType 房间来源
     * @return
     */
    @GET("liveapp/GetLiveRoomIdList")
    Observable<String> getLiveRoomIdList(@Query("liveSourceType") int roomSourceType);

    /**
     * Sends liveSourceType under the same query name that getLiveRoomIdList uses for its
     * roomSourceType argument.
     */
    @GET("liveapp/createroom")
    Observable<CreateRoomResult> createPeoRoom(@Query("liveSourceType") int liveSourceType);

    /**
     * 获取二级分类列表
     *
     * @return
     */
    @GET("cate/getCategoryByParentDomain")
    Observable<String> getLiveTypeList(@Query("liveSourceType") int liveSourceType);

    @GET("liveapp/homeflow")
    Observable<String> getHomeFlow();

    /**
     * exceptRoomIds travels as one URL-encoded query value, so several ids must already be joined
     * into that string; a null value drops the parameter.
     */
    @GET("liveapp/GetRandomRoomByCategory")
    Observable<String> getRandomRoomByCategory(@Query("cateId") int cateId
            , @Query("exceptRoomIds") String exceptRoomIds);

    /**
     * Takes the same cateId and paging query as getRecommentLiveListById; only the path differs.
     */
    @GET("liveapp/GetRoomByCategory")
    Observable<String> getLiveRoomListById(@Query("cateId") int cateId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    @GET("liveapp/GetRecoRoomByCategory")
    Observable<String> getRecommentLiveListById(@Query("cateId") int cateId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * The Java names differ from the wire names: saveReplay is sent as isSave, type as
     * liveSourceType, triggerTypeCode as reason, and the reason string as reasonDesp.
     */
    @GET("liveapp/endlive")
    Observable<String> endLive(@Query("isSave") int saveReplay
            , @Query("maxOnlineCount") int maxOnlineCount
            , @Query("liveSourceType") int type
            , @Query("reason") int triggerTypeCode
            , @Query("reasonDesp") String reason);

    /**
     * Retrofit turns the Object arguments into query strings through its string conversion, which
     * is toString() by default, and leaves out any that are null. coverImg goes out as cover, cate
     * as cateId and osType as os.
     */
    @GET("liveapp/startlive")
    Observable<LivingRoomInfo> startPeoLive(@Query("cover") String coverImg
            , @Query("title") Object title
            , @Query("liveSourceType") Object liveSourceType
            , @Query("liveStreamType") Object liveStreamType
            , @Query("cateId") Object cate
            , @Query("watchDirections") Object watchDirections
            , @Query("os") int osType);

    /**
     * 回放列表
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("replay/GetRoomReplayList")
    Observable<String> getPlayBackList(@Query("userId") int userId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * 获取回放视频URL
     *
     * @param videoId
     * @return
     */
    @GET("replay/GetReplay")
    Observable<String> getPlayBackVideoDetail(@Query("videoId") int videoId);

    /**
     * Sends the parent category id under the plain query name id.
     */
    @GET("cate/GetCategoryByParentId")
    Observable<String> getCategoryByParentId(@Query("id") int id);

    @GET("cate/GetCategoryTree")
    Observable<String> getCategoryTree();

    /**
     * 关闭/打开接收开播推送
     *
     * @param statusCode
     * @return
     */
    @GET("LiveApp/SwitchMsgPushButtonStatus")
    Observable<String> changeLiveJpushStatus(@Query("status") int statusCode);

    /**
     * 直播列表页给出推送有关的按钮状态：注册、注销
     *
     * @return
     */
    @GET("LiveApp/GetMsgPushButtonStatus")
    Observable<String> getLiveJpushStatus();
}
