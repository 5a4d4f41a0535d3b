/*
 * Declares account-service calls as Retrofit GETs whose arguments all travel as query parameters.
 * They cover init, login, registration, verification codes, password reset, third-party grants and
 * game login. Most calls share rid, merchant_name, timestamp, signature_method and signature,
 * which the caller computes before the call, since no signing happens here. Calls typed
 * ApiResultModel are parsed by the converter. Login, changeLk, the three grants and both
 * CheckGLogin calls return the raw ResponseBody for the caller to parse and close. Per its doc
 * comment, init must run before login or registration.
 */
package cn.peltevan.gacha.api.api;

import cn.peltevan.common.model.IkModel;
import cn.peltevan.common.model.base.ApiResultModel;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths starting with a slash resolve from the host root and drop any path in the base URL. The
 * three grant paths have no leading slash, so they resolve under the base URL's path.
 */
public interface PassportApi {
    /**
     * 初始化:调用登录/注册前都要初始化
     */
    @GET("/mobile/init")
    Observable<ApiResultModel<IkModel>> init(@Query("rid") String rid, @Query("Sign") String sign, @Query("pid") String pid, @Query("deviceid") String deviceid, @Query("app_channel") String appChannel, @Query("timestamp") String timestamp);

    /**
     * Returns a raw body, so the caller's parser decides the response shape. As with every call
     * here, Retrofit leaves out any query parameter whose argument is null.
     */
    @GET("/mobile/login")
    Observable<ResponseBody> login(@Query("rid") String rid, @Query("acc") String acc, @Query("pwd") String pwd, @Query("pid") String pid, @Query("info") String info,
                                   @Query("channel") String channel, @Query("lt") String lt, @Query("merchant_name") String merchantName,
                                   @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Checks an account name without the pid, info or channel values that login and registration
     * send.
     */
    @GET("/mobile/checkacc")
    Observable<ApiResultModel<Object>> checkAccount(@Query("rid") String rid, @Query("acc") String acc, @Query("merchant_name") String merchantName,
                                                    @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Sends the account as acc and a verification code as code, along with pid, info, channel and
     * from_site.
     */
    @GET("/mobile/reg")
    Observable<ApiResultModel<Object>> regByPhone(@Query("rid") String rid, @Query("acc") String acc, @Query("pwd") String pwd, @Query("pid") String pid, @Query("info") String info,
                                                  @Query("channel") String channel, @Query("from_site") String fromSite,
                                                  @Query("code") String code, @Query("merchant_name") String merchantName, @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod,
                                                  @Query("signature") String signature);

    /**
     * 获取注册验证码:注册
     */
    @GET("/mobile/regsms")
    Observable<ApiResultModel<Object>> sendRegSMS(@Query("rid") String rid, @Query("phone") String phone, @Query("merchant_name") String merchantName, @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod,
                                                  @Query("signature") String signature);

    /**
     * 发送验证码:修改密码
     */
    @GET("/mobile/resetpwdsms")
    Observable<ApiResultModel<Object>> sendFindSMS(@Query("rid") String rid, @Query("phone") String phone, @Query("acc") String acc, @Query("merchant_name") String merchantName,
                                                   @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * 发送验证码:修改密码
     */
    @GET("/mobile/sendemail")
    Observable<ApiResultModel<Object>> sendResetMail(@Query("rid") String rid, @Query("acc") String acc, @Query("email") String email, @Query("merchant_name") String merchantName,
                                                     @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Takes the new password as pwd and a verification code as code; it sends no pid, info or
     * channel.
     */
    @GET("/mobile/resetpwd")
    Observable<ApiResultModel<Object>> resetPassword(@Query("rid") String rid, @Query("acc") String acc, @Query("pwd") String pwd, @Query("code") String code, @Query("merchant_name") String merchantName, @Query("timestamp") String timestamp,
                                                     @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Has exactly the same parameters as checkFindSMS and differs only in path, so calling the
     * wrong one still compiles but reaches the other endpoint.
     */
    @GET("/mobile/checkregsms")
    Observable<ApiResultModel<Object>> checkRegSMS(@Query("rid") String rid, @Query("acc") String acc, @Query("code") String code, @Query("merchant_name") String merchantName,
                                                   @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Its parameter list matches checkRegSMS one for one; only the path /mobile/checkphonecode
     * tells the two apart.
     */
    @GET("/mobile/checkphonecode")
    Observable<ApiResultModel<Object>> checkFindSMS(@Query("rid") String rid, @Query("acc") String acc, @Query("code") String code, @Query("merchant_name") String merchantName,
                                                    @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Sends uid instead of a code. Its parameter list is identical to checkPhone's, so only the
     * path separates them.
     */
    @GET("/mobile/checkemail")
    Observable<ApiResultModel<Object>> checkMail(@Query("rid") String rid, @Query("acc") String acc, @Query("uid") String uid, @Query("merchant_name") String merchantName,
                                                 @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Shares checkMail's parameters, passing uid with acc, and differs only in path.
     */
    @GET("/mobile/checkphone")
    Observable<ApiResultModel<Object>> checkPhone(@Query("rid") String rid, @Query("acc") String acc, @Query("uid") String uid, @Query("merchant_name") String merchantName, @Query("timestamp") String timestamp,
                                                  @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Sends lk first, then the usual rid, info, pid, channel and signing values, and returns the
     * body unparsed.
     */
    @GET("/mobile/Changelk")
    Observable<ResponseBody> changeLk(@Query("lk") String lk, @Query("rid") String rid, @Query("info") String info, @Query("pid") String pid, @Query("channel") String channel,
                                      @Query("merchant_name") String merchantName, @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Passes the QQ access token without an openid, unlike the WeChat and Weibo grants, which both
     * send one.
     */
    @GET("mobile/QQGrant")
    Observable<ResponseBody> grantQQ(@Query("rid") String rid, @Query("access_token") String accessToken, @Query("info") String info, @Query("pid") String pid, @Query("channel") String channel,
                                     @Query("merchant_name") String merchantName, @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Sends openid after channel, alongside the access token, and returns the raw body for the
     * caller to parse.
     */
    @GET("mobile/WeiXinGrant")
    Observable<ResponseBody> grantWeChat(@Query("rid") String rid, @Query("access_token") String accessToken, @Query("info") String info, @Query("pid") String pid,
                                         @Query("channel") String channel, @Query("openid") String openid, @Query("merchant_name") String merchantName,
                                         @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String signature);

    /**
     * Declares two parameters under the query name signature. Retrofit adds both, signature first
     * and then reSignature, so the URL carries that name twice in that order.
     */
    @GET("mobile/WeiBoGrant")
    Observable<ResponseBody> grantWeiBo(@Query("rid") String rid, @Query("access_token") String accessToken, @Query("info") String info, @Query("pid") String pid,
                                        @Query("channel") String channel, @Query("openid") String openid, @Query("signature") String signature, @Query("merchant_name") String merchantName,
                                        @Query("timestamp") String timestamp, @Query("signature_method") String signatureMethod, @Query("signature") String reSignature);

    /**
     * Uses gpid and grid and also sends rid. Timestamp comes second and signature last, an order
     * unlike the other calls, so positional arguments must follow this list exactly.
     */
    @GET("/mobile/CheckGLogin")
    Observable<ResponseBody> authAndLogin(@Query("lk") String lk, @Query("timestamp") String timestamp, @Query("gpid") String gpid, @Query("channel") String channel, @Query("info") String info,
                                          @Query("grid") String grid, @Query("merchant_name") String merchantName, @Query("signature_method") String signatureMethod, @Query("rid") String rid, @Query("signature") String signature);


    /**
     * Hits the same path as authAndLogin and adds only gchannel after channel; every other
     * parameter keeps the same relative order.
     */
    @GET("/mobile/CheckGLogin")
    Observable<ResponseBody> authAndLoginGchannel(@Query("lk") String lk, @Query("timestamp") String timestamp, @Query("gpid") String gpid, @Query("channel") String channel,
                                                  @Query("gchannel") String gchannel, @Query("info") String info, @Query("grid") String grid, @Query("merchant_name") String merchantName,
                                                  @Query("signature_method") String signatureMethod, @Query("rid") String rid, @Query("signature") String signature);
}
