/*
 * Retrofit endpoint listing banners, capped by limit and filtered by a numeric position, delivered
 * as an RxJava Observable of ApiResultListModel.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.Banner;
import cn.peltevan.common.model.base.ApiResultListModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BannerApi {

    @GET("/1.3/banners")
    Observable<ApiResultListModel<Banner>> getBanner(@Query("limit") int limit,
                                                     @Query("position") int position);

}
