/*
 * Declares a Retrofit endpoint that fetches the newest application version for a numeric platform
 * id, delivered as an RxJava Observable of ApiResultModel.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.ApplicationVersion;
import cn.peltevan.common.model.base.ApiResultModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApplicationApi {

    /**
     * 获取最新版本信息
     */
    @GET("1.3/application/versions/latest")
    Observable<ApiResultModel<ApplicationVersion>> getLastedVersionInfo(@Query("platformId") int platform);
}
