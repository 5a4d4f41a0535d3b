/*
 * Declares Retrofit calls for the global configuration, the common emoticon list, and binding a
 * mobile number to an account. The two GETs take no arguments. The two POSTs send form-encoded
 * bodies: sendBindSMS sends only the mobile, while mobileBind also carries a code plus timestamp,
 * signature method and signature values that the caller builds.
 */
package cn.peltevan.gacha.api.api;

import cn.peltevan.common.model.EmoticonProduct;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface ConfigApi {

    /**
     * 获取整体配置信息
     */
    @GET("1.3/config")
    Observable<ApiResultModel<OverAllConfig>> getConfig();

    /**
     * Returns a list wrapper rather than a single model, so callers read the items from
     * ApiResultList.
     */
    @GET("1.3/emoticons/commonable")
    Observable<ApiResultList<EmoticonProduct>> getEmoticons();

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("1.3/account/bindMobile")
    Observable<ApiResultModel<Object>> mobileBind(@Field("rid") String rid, @Field("mobile") String mobile, @Field("pid") String pid, @Field("info") String info,
                                                  @Field("channel") String channel, @Field("from_site") String fromSite, @Field("code") String code, @Field("merchant_name") String merchantName,
                                                  @Field("timestamp") String timestamp, @Field("signature_method") String signatureMethod, @Field("signature") String signature);


    /**
     * 发送绑定手机号验证码
     */
    @FormUrlEncoded
    @POST("1.3/account/sendBindMobileSMS")
    Observable<ApiResultModel<Object>> sendBindSMS(@Field("mobile") String mobile);
}
