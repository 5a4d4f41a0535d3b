/*
 * Sends a chat message through MbGoPluDataRepository and hands back the resulting LiveChatMessage
 * stream; the room id, text and source arguments are forwarded unchanged.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.LiveChatMessage;
import com.peltevan.basedomain.repository.MbGoPluDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class ChatRoomGoUseCase extends BaseUseCase<MbGoPluDataRepository> {

    @Inject
    public ChatRoomGoUseCase(MbGoPluDataRepository dataRepository) {
        super(dataRepository);
    }

    /**
     * Nothing is sent until the returned Observable is subscribed to, and no argument is checked
     * here.
     */
    public Observable<LiveChatMessage> sendMsg(int roomid, String msg, String source) {
        return dataRepository.sendMsg(roomid, msg, source);
    }


}
