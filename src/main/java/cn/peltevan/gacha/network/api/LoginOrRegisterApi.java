package cn.peltevan.gacha.network.api;

import cn.peltevan.common.model.IkModel;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginOrRegisterApi {

    /**
     * 用户注册
     *
     * @param username  用户名/邮箱/手机号
     * @param passWord  密码
     * @param uid
     * @param info      附加平台数据
     * @param channel   渠道
     * @param siteId    当前站点Id
     * @param code      验证码
     * @return
     */
    @GET("/mobile/reg")
    Observable<ApiResultModel<Object>> regByPhone(
            @Query("rid") String apiRoleId,
            @Query("acc") String username,
            @Query("pwd") String passWord,
            @Query("pid") String uid,
            @Query("info") String info,
            @Query("channel") String channel,
            @Query("from_site") String siteId,
            @Query("code") String code,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 手机注册
     *
     * @param phoneNumber 手机号
     * @return
     */
    @GET("/mobile/regsms")
    Observable<ApiResultModel<Object>> sendRegSMS(
            @Query("rid") String apiRoleId,
            @Query("phone") String phoneNumber,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 验证注册的手机短信
     *
     * @param phoneNumber 手机号
     * @param smsCode     短信验证码
     * @return
     */
    @GET("/mobile/checkregsms")
    Observable<ApiResultModel<Object>> checkRegSMS(
            @Query("rid") String apiRoleId,
            @Query("acc") String phoneNumber,
            @Query("code") String smsCode,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 检查账号
     *
     * @param account 账号
     * @return
     */
    @GET("/mobile/checkacc")
    Observable<ApiResultModel<Object>> checkAccount(
            @Query("rid") String apiRoleId,
            @Query("acc") String account,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 检查手机号存在
     *
     * @param phoneNumber 手机号
     * @param uid         登陆Id
     * @return
     */
    @GET("/mobile/checkphone")
    Observable<ApiResultModel<Object>> checkPhone(
            @Query("rid") String apiRoleId,
            @Query("acc") String phoneNumber,
            @Query("uid") String uid,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 获取手机和邮箱短信
     *
     * @param phoneNumber 手机号
     * @param userAccount 用户账号
     * @return
     */
    @GET("/mobile/resetpwdsms")
    Observable<ApiResultModel<Object>> sendFindSMS(
            @Query("rid") String apiRoleId,
            @Query("phone") String phoneNumber,
            @Query("acc") String userAccount,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 验证手机或者邮箱的短信验证码
     *
     * @param phoneNumber 手机号或者邮箱
     * @param smsCode     短信验证码
     * @return
     */
    @GET("/mobile/checkphonecode")
    Observable<ApiResultModel<Object>> checkFindSMS(
            @Query("rid") String apiRoleId,
            @Query("acc") String phoneNumber,
            @Query("code") String smsCode,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 重置密码
     *
     * @param phoneNumber 手机号
     * @param smsCode     短信验证码
     * @param password    密码
     * @return
     */
    @GET("/mobile/resetpwd")
    Observable<ApiResultModel<Object>> resetPassword(
            @Query("rid") String apiRoleId,
            @Query("acc") String phoneNumber,
            @Query("pwd") String password,
            @Query("code") String smsCode,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 发送重置密码邮箱
     *
     * @param emailName 邮箱
     * @return
     */
    @GET("/mobile/sendemail")
    Observable<ApiResultModel<Object>> sendResetMail(
            @Query("rid") String apiRoleId,
            @Query("acc") String userAccount,
            @Query("email") String emailName,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 检测邮箱
     *
     * @param emailName
     * @param uid
     * @return
     */
    @GET("/mobile/checkemail")
    Observable<ApiResultModel<Object>> checkMail(
            @Query("rid") String apiRoleId,
            @Query("acc") String emailName,
            @Query("uid") String uid,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 用户登录
     *
     * @param username   用户名
     * @param passWord   密码
     * @param uid
     * @param info       附加平台数据
     * @param channel    渠道
     * @param longOrshot 记住密码
     * @return
     */
    @GET("/mobile/login")
    Observable<ResponseBody> login(
            @Query("rid") String apiRoleId,
            @Query("acc") String username,
            @Query("pwd") String passWord,
            @Query("pid") String uid,
            @Query("info") String info,
            @Query("channel") String channel,
            @Query("lt") String longOrshot,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);


    /**
     * 更新lk
     *
     * @param lk
     * @param apiRoleId
     * @param info
     * @param platformId
     * @param channelId
     * @param merchantname
     * @param timestamp
     * @param signature_method
     * @param signature
     * @return
     */
    @GET("/mobile/Changelk")
    Observable<ResponseBody> changeLk(
            @Query("lk") String lk,
            @Query("rid") String apiRoleId,
            @Query("info") String info,
            @Query("pid") String platformId,
            @Query("channel") String channelId,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 用户验证
     *
     * @param lk         登录密钥
     * @param timestamp  时间戳
     * @param apiRoleId  角色id
     * @param platformId 平台Id
     * @param info       附加平台数据
     * @param channelId  混淆渠道
     * @param from       来源标示
     * @return
     */
    @GET("/mobile/CheckGLogin")
    Observable<ResponseBody> authAndLogin(
            @Query("lk") String lk,
            @Query("timestamp") String timestamp,
            @Query("gpid") String apiRoleId,
            @Query("channel") String platformId,
            @Query("info") String info,
            @Query("grid") String channelId,
            @Query("merchant_name") String merchantname,
            @Query("signature_method") String signature_method,
            @Query("rid") String from,
            @Query("signature") String signature);

    /**
     * 用户验证
     *
     * @param lk         登录密钥
     * @param timestamp  时间戳
     * @param apiRoleId  角色id
     * @param platformId 平台Id
     * @param gchannelId gchannel
     * @param info       附加平台数据
     * @param channelId  混淆渠道
     * @param from       来源标示
     * @return
     */
    @GET("/mobile/CheckGLogin")
    Observable<ResponseBody> authAndLoginGchannel(
            @Query("lk") String lk,
            @Query("timestamp") String timestamp,
            @Query("gpid") String apiRoleId,
            @Query("channel") String platformId,
            @Query("gchannel") String gchannelId,
            @Query("info") String info,
            @Query("grid") String channelId,
            @Query("merchant_name") String merchantname,
            @Query("signature_method") String signature_method,
            @Query("rid") String from,
            @Query("signature") String signature);

    /**
     * 调登陆初始化接口
     *
     * @param rid         站点id
     * @param sign        java端的签名
     * @param pid         平台Id
     * @param deviceid    设备Id
     * @param appChannel  云团渠道代理信息
     * @param rightNow    当前时间戳；
     * @return
     */
    @GET("/mobile/init")
    Observable<ApiResultModel<IkModel>> init(
            @Query("rid") String rid,
            @Query("Sign") String sign,
            @Query("pid") String pid,
            @Query("deviceid") String deviceid,
            @Query("app_channel") String appChannel,
            @Query("timestamp")String rightNow
    );

    /**
     * qq授权
     *
     * @param apiRoleId
     * @param token
     * @param apiData   第三方平台数据
     * @param uid
     * @return
     */
    @GET("mobile/QQGrant")
    Observable<ResponseBody> grantQQ(
            @Query("rid") String apiRoleId,
            @Query("access_token") String token,
            @Query("info") String apiData,
            @Query("pid") String uid,
            @Query("channel") String channelId,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 微信授权
     *
     * @param apiRoleId
     * @param token
     * @param apiData   第三方平台数据
     * @param uid
     * @return
     */
    @GET("mobile/WeiXinGrant")
    Observable<ResponseBody> grantWeChat(
            @Query("rid") String apiRoleId,
            @Query("access_token") String token,
            @Query("info") String apiData,
            @Query("pid") String uid,
            @Query("channel") String channelId,
            @Query("openid") String openid,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 微博授权
     *
     * @param apiRoleId
     * @param token
     * @param apiData   第三方平台数据
     * @param uid
     * @return
     */
    @GET("mobile/WeiBoGrant")
    Observable<ResponseBody> grantWeiBo(
            @Query("rid") String apiRoleId,
            @Query("access_token") String token,
            @Query("info") String apiData,
            @Query("pid") String uid,
            @Query("channel") String channelId,
            @Query("openid") String openid,
            @Query("signature") String openSignature,
            @Query("merchant_name") String merchantname,
            @Query("timestamp") String timestamp,
            @Query("signature_method") String signature_method,
            @Query("signature") String signature);

    /**
     * 获取登陆界面图片
     * @return
     */
    @GET("/1.3/gridImages")
    Observable<ApiResultListModel<Media>> getLoginListBg();
}
