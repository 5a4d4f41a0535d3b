package cn.peltevan.gacha.api.api;

import cn.peltevan.common.model.Discovery;
import cn.peltevan.common.model.Event;
import cn.peltevan.common.model.Feeds;
import cn.peltevan.common.model.HomeRecommendFeed;
import cn.peltevan.common.model.Latests;
import cn.peltevan.common.model.OldDriverinfo;
import cn.peltevan.common.model.RecommendGameInfo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 主站相关接口
 */
public interface DailyApi {

    /**
     * 【全平台】首页更多（每日推荐列表）
     */
    @GET("1.3/recommendations")
    Observable<ApiResultModel<HomeRecommendFeed>> getHomeRecommendFeeds(@Query("page") int page, @Query("platform[]") String[] platforms);

    /**
     * 【主站】查找老司机信息
     */
    @GET("1.3/recommends/users")
    Observable<ApiResultModel<OldDriverinfo>> getOldDriverInfo(@Query("count") int count);

    /**
     * 【主站】当前有达人推荐主页
     */
    @GET("1.3/recommends/feeds")
    Observable<ApiResultModel<Feeds>> getRecommendFeeds(@Query("page") int page);


    /**
     * 【视】视频页获取视频栏目数据
     */
    @GET("1.3/forums/topics/videos")
    Observable<ApiResultList<Topic>> getVideoColumnInfos(@Query("sinceId") long sinceId, @Query("limit") int limit, @Query("order") String order);

    /**
     * 【视】视频今日达人推荐游戏信息
     */
    @GET("1.3/recommends/todayGame")
    Observable<ApiResultModel<RecommendGameInfo>> getTodayGameInfo();

    /*主站开始 */
    /**
     * 【主】发现页今日达人推荐
     */
    @GET("1.3/latest")
    Observable<Latests> getLatests();

    /**
     * 【主】发现页达人排行
     */
    @GET("1.3/ranklist/users/famous")
    Observable<ApiResultList<User>> getRanklistFamous();

    /**
     * 【主】发现页达人排行
     */
    @GET("1.3/ranklist/users/normal")
    Observable<ApiResultList<User>> getRanklistNormal();

    /**
     * 【主】发现页获取近期热点
     */
    @GET("1.3/activities")
    Observable<ApiResultList<Event>> getEvents(@Query("page") int page);

    /**
     * 【主】发现页获取滚动热点
     */
    @GET("1.3/explore/{id}/all")
    Observable<ApiResultModel<Discovery>> getDiscoveryALLInfo(@Path("id") String id, @Query("platform[]") String[] platforms);

    /**
     * 【主】发现页获取滚动热点
     */
    @GET("1.3/explore/{id}")
    Observable<ApiResultModel<Discovery>> getDiscoveryInfo(@Path("id") String id);

    /**
     * 【主】发现页获取滚动热点
     */
    @GET("1.3/explore")
    Observable<ApiResultList<Discovery>> getDiscoveryInfos();
    /*主站结束 */
}
