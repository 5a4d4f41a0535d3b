/*
 * Declares the room host's Retrofit calls for following, user info, rankings, room status, payment
 * and cover upload, returned as RxJava Observables. Every call except uploadCover is a GET with
 * query parameters; uploadCover is a multipart POST. Most emit raw String bodies.
 * getHisLiveHomeUserInfo and getAllFollowingUid emit typed results, so their parsing depends on
 * the creating Retrofit's converter. user/getuserinfo backs both getUserInfo and
 * getHisLiveHomeUserInfo.
 */
package com.peltevan.basedata.net.api.service;

import com.peltevan.basedomain.entity.He;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface RoomApi {

    String BASE_URL = "http://roomapi.live.example/";

    /**
     * 用户关注直播间接口(/Follower/Follow)
     */
    @GET("Follower/Follow")
    Observable<String> follow(@Query("userId") int userId);

    /**
     * 用户取消关注直播间接口(/Follower/UnFollow)
     */
    @GET("Follower/UnFollow")
    Observable<String> unFollow(@Query("userId") int userId);

    /**
     * 获取用户个人列表：即关注的人(/Follower/GetFollowingList)
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("Follower/GetFollowingList")
    Observable<String> getFollowingList(@Query("userId") int userId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * 获取粉丝列表：粉丝，是关注我的人(/Follower/GetFansList)
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("Follower/GetFansList")
    Observable<String> getFansList(@Query("userId") int userId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * 获取用户信息(/user/GetUserInfo)
     *
     * @return
     */
    @GET("user/getuserinfo")
    Observable<String> getUserInfo(@Query("userId") int userId
            , @Query("with") int with);

    /**
     * 获取个人信息
     *
     * @param userId
     * @param mt_userId
     * @param with
     * @return
     */
    @GET("user/getuserinfo")
    Observable<He> getHisLiveHomeUserInfo(@Query("userId") int userId
            , @Query("mt_userId") String mt_userId
            , @Query("with") int with);

    /**
     * 谷币兑换接口
     *
     * @param gscore
     * @return
     */
    @GET("gscore/ExchangeGScore")
    Observable<String> gfChange(@Query("gscore") int gscore);

    @GET("gbeans/getgbeans")
    Observable<String> getGBeans();

    @GET("gscore/getgscore")
    Observable<String> getGScores();

    /**
     * 根据id获取关注主播列表
     *
     * @param userId
     * @return
     */
    @GET("Follower/GetAllFollowingUid")
    Observable<List<Integer>> getAllFollowingUid(@Query("userId") int userId);

    @Multipart
    @POST("room/UploadCover")
    Observable<String> uploadCover(@Part("file\"; filename=\"photo.jpg\"") RequestBody file);

    /**
     * 是否在直播(/room/isLiving)
     *
     * @param roomId
     * @return
     */
    @GET("room/isLiving")
    Observable<String> getIsLiving(@Query("roomId") int roomId);

    /**
     * Like getRoomGDiamonds and getIsLiving, this is a single roomId lookup; the three differ only
     * in path.
     */
    @GET("room/GetOnlineCount")
    Observable<String> getOnlineCount(@Query("roomId") int roomId);

    @GET("room/GetRoomGDiamonds")
    Observable<String> getRoomGDiamonds(@Query("roomId") int roomId);

    /**
     * 从房间排行榜单(/Rank/GetRoomUserContributionDailyRank)
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("Rank/GetRoomUserContributionDailyRank")
    Observable<String> getRoomRankDaily(@Query("roomId") int roomId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * Takes the same roomId and paging query as getRoomRankDaily; only the path selects the total
     * ranking instead of the daily one.
     */
    @GET("Rank/GetRoomUserContributionTotalRank")
    Observable<String> getRoomRankTotal(@Query("roomId") int roomId
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    @GET("room/JoinRoom")
    Observable<String> joinInRoom(@Query("roomId") int roomId);

    @GET("GenericPay/GetProducts")
    Observable<String> getProductsGD();

    /**
     * The Java names differ from the wire names: channelId is sent as cid and redeemId as rid,
     * while ik, bk and lk pass through unchanged. Any null String argument is left out of the
     * query.
     */
    @GET("GenericPay/GenerateOrder")
    Observable<String> generateOrder(@Query("productId") String productId
            , @Query("cid") int channelId
            , @Query("rid") String redeemId
            , @Query("ik") String ik
            , @Query("bk") String bk
            , @Query("lk") String lk);

    /**
     * orderId is an int here, and content travels as a URL-encoded query value rather than as a
     * request body.
     */
    @GET("GenericPay/RechargeClientNotfiy")
    Observable<String> rechargeClientNotify(@Query("orderId") int orderId
            , @Query("content") String content);

    /**
     * 粉丝榜
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("Rank/GetUserFansRank")
    Observable<String> getFansMostRank(@Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * 富豪榜
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("Rank/GetUserContributionTotalRank")
    Observable<String> getRichestRank(@Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * 房间魅力榜
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("Rank/GetRoomCharmRank")
    Observable<String> getRoomCharmRank(@Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * 口碑接口吧(/room/admire)
     *
     * @return
     */
    @GET("room/admire")
    Observable<String> admire(@Query("roomId") int roomId
            , @Query("count") int count);


}
