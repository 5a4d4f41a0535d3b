/*
 * Declares one GET call that asks the stream host for a room's play URL, sending roomId and the
 * ext string as query parameters.
 */
package com.peltevan.basedata.net.api.service;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface StreamApi {
    String GULU_STREAM_API = "http://streamapi.live.example/";

    @GET("live/GetliveplayUrl")
    Observable<String> getPlayLiveUrl(@Query("roomId") int roomId,
                                      @Query("ext") String ext);
}
