/*
 * Chat-room use case over ChatRoomRepository with two calls keyed by the live id: one sends a
 * plain text message and one fetches the recent chat list. Each returns the repository's
 * Observable unchanged, so the work starts only when a caller subscribes.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.RecentChatList;
import com.peltevan.basedomain.entity.SendMsgResult;
import com.peltevan.basedomain.repository.ChatRoomRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class ChatRoomUseCase extends BaseUseCase<ChatRoomRepository> {

    @Inject
    public ChatRoomUseCase(ChatRoomRepository dataRepository) {
        super(dataRepository);
    }

    /**
     * 发送普通聊天消息
     */
    public Observable<SendMsgResult> sendMsg(int liveId, String msg) {
        return dataRepository.sendMsg(liveId, msg);
    }


    /**
     * Forwards liveId as given; no range or validity check is made at this layer.
     */
    public Observable<RecentChatList> getRecentChatList(int liveId) {
        return dataRepository.getRecentChatList(liveId);
    }

}
