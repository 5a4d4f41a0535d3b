/*
 * Retrofit calls that post a LoginKey to sign in, either directly or for one application, and
 * fetch that application's details.
 */
package cn.peltevan.gacha.api.api.user;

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

/**
 * The two auth overloads differ only by the application id, which selects the apps path and an
 * AuthInfo reply instead of UserFull.
 */
public interface AuthApi {
    //验证登陆
    @POST("1.3/auth")
    Observable<ApiResultModel<UserFull>> auth(@Body LoginKey loginKey);

    //获取应用信息
    @GET("1.3/apps/{appId}")
    Observable<ApiResultModel<AuthApp>> getAuthAppInfo(@Path("appId") String applicationId);

    //外游戏登陆
    @POST("1.3/apps/{applicationId}/auth")
    Observable<ApiResultModel<AuthInfo>> auth(@Path("applicationId") String applicationId, @Body LoginKey loginKey);

}
