/*
 * Declares the portal endpoints behind the game center and home screens, all GET requests. Two of
 * them return whole sectioned layouts as plain lists of UISection. The popular-games and
 * recommendation-history calls page through results with page and count queries inside a list
 * result model.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * None of these paths starts with a slash, so Retrofit resolves them under the base URL's path
 * rather than from the host root.
 */
public interface PortalApi {

    /**
     * 游戏中心列表
     *
     */
    @GET("1.3/portals/games")
    Observable<ApiResultModel<List<UISection>>> getGamePortals();

    /**
     * 热门游戏更多
     *
     */
    @GET("1.3/portals/games/popular")
    Observable<ApiResultListModel<UISection>> getGamePortalMore(@Query("page") int page, @Query("count") int count);

    /**
     * 首页数据
     *
     */
    @GET("1.3/portals/home")
    Observable<ApiResultModel<List<UISection>>> getHomeInfos();

    /**
     * 首页历史推荐
     *
     */
    @GET("1.3/portals/home/recommendations")
    Observable<ApiResultListModel<Recommendation>> getHistoryRecommend(@Query("page") int page, @Query("count") int count);
}
