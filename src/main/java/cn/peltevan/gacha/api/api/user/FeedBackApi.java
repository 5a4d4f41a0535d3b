/*
 * Sends user feedback through a single Retrofit GET call.
 */
package cn.peltevan.gacha.api.api.user;

import cn.peltevan.common.model.base.ApiResultModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface FeedBackApi {
    /**
     * Both texts travel URL-encoded in the query string, and a null one is omitted.
     */
    @GET("1.3/feedback")
    Observable<ApiResultModel<String>> sendFeedback(@Query("title") String title,
                                                    @Query("content") String content);

}
