/*
 * Retrofit endpoints for latest items, video topics, explore entries, user rankings, activities
 * and recommendations, each a lazy RxJava Observable. Paths have no leading slash, so they resolve
 * under the base URL's path. Most replies are wrapped in ApiResultModel or ApiResultListModel;
 * getLatests is the exception.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.Discovery;
import cn.peltevan.common.model.Event;
import cn.peltevan.common.model.Feeds;
import cn.peltevan.common.model.HomeRecommendFeed;
import cn.peltevan.common.model.Latests;
import cn.peltevan.common.model.OldDriverinfo;
import cn.peltevan.common.model.RecommendGameInfo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface DailyApi {

    /**
     * The body is parsed straight into Latests with no ApiResultModel wrapper, so callers get no
     * result envelope.
     */
    @GET("1.3/latest")
    Observable<Latests> getLatests();

    /**
     * Cursor-style paging with sinceId and limit plus an order string, rather than the page number
     * used elsewhere here.
     */
    @GET("1.3/forums/topics/videos")
    Observable<ApiResultListModel<Topic>> getVideoColumnInfos(@Query("sinceId") long sinceId, @Query("limit") int limit, @Query("order") String order);

    @GET("1.3/explore")
    Observable<ApiResultListModel<Discovery>> getDiscoveryInfos();

    /**
     * Retrofit repeats platform[] once per array element, e.g. {"a","b"} becomes
     * platform[]=a&platform[]=b; an empty array adds nothing.
     */
    @GET("1.3/explore/{id}/all")
    Observable<ApiResultModel<Discovery>> getDiscoveryALLInfo(@Path("id") String id, @Query("platform[]") String[] platform);

    @GET("1.3/explore/{id}")
    Observable<ApiResultModel<Discovery>> getDiscoveryInfo(@Path("id") String id);

    @GET("1.3/ranklist/users/famous")
    Observable<ApiResultListModel<User>> getRanklistFamous();

    @GET("1.3/ranklist/users/normal")
    Observable<ApiResultListModel<User>> getRanklistNormal();

    @GET("1.3/activities")
    Observable<ApiResultListModel<Event>> getEvents(@Query("page") int page);

    @GET("1.3/recommendations")
    Observable<ApiResultModel<HomeRecommendFeed>> getHomeRecommendFeeds(@Query("page") int page, @Query("platform[]") String[] platform);

    @GET("1.3/recommends/feeds")
    Observable<ApiResultModel<Feeds>> getRecommendFeeds(@Query("page") int page);

    @GET("1.3/recommends/todayGame")
    Observable<ApiResultModel<RecommendGameInfo>> getTodayGameInfo();

    @GET("1.3/recommends/users")
    Observable<ApiResultModel<OldDriverinfo>> getOldDriverInfo(@Query("count") int count);
}
