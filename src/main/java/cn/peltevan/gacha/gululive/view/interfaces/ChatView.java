/*
 * Inherits the recent-chat-list callback and adds callbacks for polled messages, send results, and
 * several incoming message kinds. Each incoming kind is delivered as a ChatMsg.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.SendMsgResult;

public interface ChatView extends IRecentChatList {
    void onPollCommonMsg(ChatMsg chatMsg);

    void onSendMsgSuccess(SendMsgResult sendMsgResultData);

    void onSendMsgFail(Throwable throwable);

    void onReceivePlayStartMsg(ChatMsg chatMsg);

    void onReceivePlayStopedMsg(ChatMsg chatMsg);
    void onReceiveSSR(ChatMsg chatMsg);
    void onReceiveTicket(ChatMsg chatMsg);
    void onReceiveBigGift(ChatMsg chatMsg);
}
