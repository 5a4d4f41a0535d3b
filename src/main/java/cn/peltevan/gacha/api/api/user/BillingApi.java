/*
 * Two signed GET queries against a billing host, each returning the raw response body for the
 * caller to parse.
 */
package cn.peltevan.gacha.api.api.user;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BillingApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. Every argument, including the signature the caller computes, travels in the
     * query string.
     */
    @GET("/mobile/getuserbalance")
    Observable<ResponseBody> getBalance(@Query("rid") String requesId,
                                        @Query("lk") String vkAccessToken,
                                        @Query("merchant_name") String merchantName,
                                        @Query("timestamp") String timestamp,
                                        @Query("signature_method") String signature_method,
                                        @Query("signature") String signature
    );

    @GET("/mobile/getchargechannellist")
    Observable<ResponseBody> getChargeChannelList(@Query("rid") String requestId,
                                                  @Query("merchant_name") String merchantName,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("signature_method") String signature_method,
                                                  @Query("signature") String signature
    );
}
