package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.RecentChatList;
import com.peltevan.basedomain.entity.SendMsgResult;

import rx.Observable;

/**
 * interface
 */


public interface ChatRoomRepository extends DataRepository {


    /**
     * 发送私聊消息
     * @param userId
     * @param content
     * @return
     */
    public Observable<SendMsgResult> sendMsg(int userId, String content);

    /**
     * 获取最近聊天记录
     *
     * @param count
     * @return
     */
    Observable<RecentChatList> getRecentChatList(int count);
}
