/*
 * Declares Retrofit GETs for home and game portal sections and for paged recommendations. The home
 * and game portals return a single model holding a list of UISection. The paged calls return list
 * wrappers driven by page and count.
 */
package cn.peltevan.gacha.api.api;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @class 页面入口相关请求
 */
public interface PortalApi {

    /**
     * 【主】首页走这个接口请求
     */
    @GET("1.3/portals/home")
    Observable<ApiResultModel<List<UISection>>> getHomeInfos(@Query("rand") YesNo rand);

    /**
     * 【游】游戏首页走这个接口请求
     */
    @GET("1.3/portals/games")
    Observable<ApiResultModel<List<UISection>>> getGamePortals();

    /**
     * 【游】游戏首页更多
     */
    @GET("1.3/portals/games/popular")
    Observable<ApiResultList<UISection>> getGamePortalMore(@Query("page") int page, @Query("count") int count);

    /**
     * excludeIds is one string sent as given, so the caller builds its format; a null value leaves
     * it out of the query.
     */
    @GET("1.3/portals/home/recommendations")
    Observable<ApiResultList<Recommendation>> getHistoryRecommend(@Query("page") int page, @Query("count") int count, @Query("excludeIds") String excludeIds);
}
