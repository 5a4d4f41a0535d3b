/*
 * Declares two Retrofit GET calls on the chat host, both keyed by an int roomId query. One fetches
 * a room's recent messages, and the other sends a message with its text in the content query
 * parameter.
 */
package com.peltevan.basedata.net.api.service;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ChatApi {
    String CHAT_API = "http://chatapi.live.example";

    /**
     * 获取直播间最近消息
     *
     * @param roomId
     * @return
     */
    @GET("chat/GetRoomRecentChatMsg")
    Observable<String> getRoomRencentChatMsg(@Query("roomId") int roomId);

    /**
     * 发消息
     *
     * @param roomId
     * @param content
     * @return
     */
    @GET("chat/send")
    Observable<String> sendMsg(@Query("roomId") int roomId,
                               @Query("content") String content);
}
