/*
 * Retrofit endpoints for logging in with a LoginKey body and for reading an app's details, each a
 * lazy RxJava Observable of ApiResultModel.
 */
package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.AuthApp;
import cn.peltevan.common.model.AuthInfo;
import cn.peltevan.common.model.LoginKey;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.model.base.ApiResultModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface AuthApi {

    @POST("/1.3/auth")
    Observable<ApiResultModel<UserFull>> auth(
            @Body LoginKey loginKey);

    /**
     * Overload of auth scoped to one application: it sends the same LoginKey body but parses the
     * reply as AuthInfo, not UserFull.
     */
    @POST("/1.3/apps/{applicationId}/auth")
    Observable<ApiResultModel<AuthInfo>> auth(
            @Path("applicationId") String applicationId,
            @Body LoginKey loginKey);

    @GET("/1.3/apps/{appId}")
    Observable<ApiResultModel<AuthApp>> getAuthAppInfo(@Path("appId") String appId);
}
