/*
 * Retrofit endpoints for the forum module, each returning an RxJava Observable of a wrapped
 * response.
 */
package cn.peltevan.gacha.module.gquan.data.api;

import cn.peltevan.common.model.HomeRecommendFeed;
import cn.peltevan.common.model.base.ApiListResultModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.module.gquan.viewmodel.model.RecommendTopicEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GquanApiService {

    @GET("1.3/forums/promotion")
    Observable<ApiListResultModel<RecommendTopicEntity>> getHomeRecommendTopic();

    /**
     * The Java parameter named hot is sent as the sort query value, and index as page.
     */
    @GET("1.3/forums/home")
    Observable<ApiResultModel<HomeRecommendFeed>> getHomeTopicDynamicTopic(
            @Query("sort") int hot,
            @Query("page") int index);
}
