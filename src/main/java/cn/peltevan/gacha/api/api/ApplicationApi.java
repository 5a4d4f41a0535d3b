/*
 * Declares a Retrofit call that asks the server for the latest app version for a numeric platform
 * id and returns it as an RxJava Observable.
 */
package cn.peltevan.gacha.api.api;

import cn.peltevan.common.model.ApplicationVersion;
import cn.peltevan.common.model.base.ApiResultModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApplicationApi {
    /**
     * 检测新版本信息
     */
    @GET("1.3/application/versions/latest")
    Observable<ApiResultModel<ApplicationVersion>> getLastedVersionInfo(@Query("platformId") int platformId);

}
