package com.peltevan.basedata.net.api.service;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GiftApi {
    String GIFT_API = "http://giftapi.live.example";

    /**
     * 拉取所有礼物
     *
     * @return
     */
    @GET("gift/getallgifts")
    Observable<String> getAllGift();

    /**
     * 根据房间号，拉取对应房间的礼物
     *
     * @param roomId
     * @return
     */
    @GET("gift/getroomgifts")
    Observable<String> getRoomGift(@Query("roomId") int roomId);

    /**
     * 送礼物
     *
     * @param roomId 送礼的房间id
     * @param giftId 礼物id
     * @param count  数量
     * @return
     */
    @GET("gift/sendgift")
    Observable<String> sendGift(@Query("roomId") int roomId,
                                @Query("name") String giftId,
                                @Query("number") int count);
}
