/*
 * Retrofit endpoints on a billing service that return the raw ResponseBody, so the subscriber must
 * parse and close it. Both take timestamp, signature_method and signature as ready-made strings;
 * this interface computes no signature itself.
 */
package cn.peltevan.gacha.network.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BillingApi {

    /**
     * Unlike the channel list, the balance request also sends lk; Retrofit leaves a null query
     * value out of the URL.
     */
    @GET("/mobile/getuserbalance")
    Observable<ResponseBody> getBalance(@Query("rid") String rid,
                                        @Query("lk") String lk,
                                        @Query("merchant_name") String merchantName,
                                        @Query("timestamp") String timestamp,
                                        @Query("signature_method") String signatureMethod,
                                        @Query("signature") String signature);

    @GET("/mobile/getchargechannellist")
    Observable<ResponseBody> getChargeChannelList(@Query("rid") String rid,
                                                  @Query("merchant_name") String merchantName,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("signature_method") String signatureMethod,
                                                  @Query("signature") String signature);
}
