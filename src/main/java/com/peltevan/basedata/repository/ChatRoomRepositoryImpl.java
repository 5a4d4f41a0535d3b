/*
 * Wraps the chat network calls and turns their JSON string responses into domain objects. Each
 * public method builds the chat service from the shared retrofitHelper, then maps the raw string
 * with the inherited gson. Sending a message returns the parsed SendMsgResult. The recent-list
 * call decodes twice: first the outer list, whose entries are strings, then each entry into a
 * ChatMsg.
 */
package com.peltevan.basedata.repository;

import com.peltevan.basedata.entity.mapper.EntityMapper;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.service.ChatApi;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.entity.ChatList;
import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.RecentChatList;
import com.peltevan.basedomain.entity.SendMsgResult;
import com.peltevan.basedomain.repository.ChatRoomRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ChatRoomRepositoryImpl extends DataRepositoryImpl implements ChatRoomRepository {

    @Inject
    public ChatRoomRepositoryImpl(RetrofitHelper retrofitHelper, EntityMapper entityMapper, DataCache aCache, AccountCache accountCache, LoginStatusInterceptor loginStatusInterceptor) {
        super(retrofitHelper, entityMapper, aCache, accountCache, loginStatusInterceptor);
    }

    @Override
    public Observable<SendMsgResult> sendMsg(int roomId, String content) {
        ChatApi chatApi = retrofitHelper.createService(ChatApi.class);

        // The parse runs inside map, so if Gson throws on malformed JSON, RxJava passes that
        // exception to the subscriber's onError instead of throwing it to the caller.
        return chatApi.sendMsg(roomId, content).map(new Func1<String, SendMsgResult>() {
            @Override
            public SendMsgResult call(String s) {
                return gson.fromJson(s, SendMsgResult.class);
            }
        });
    }

    @Override
    public Observable<RecentChatList> getRecentChatList(int roomId) {
        ChatApi chatApi = retrofitHelper.createService(ChatApi.class);

        return chatApi.getRoomRencentChatMsg(roomId).map(new Func1<String, RecentChatList>() {
            @Override
            public RecentChatList call(String s) {
                // Each message in the list arrives as its own JSON string
                ChatList chatList = gson.fromJson(s, ChatList.class);
                List<String> chatStringList = chatList.getMsgs();
                List<ChatMsg> chatMsgList = new ArrayList<ChatMsg>();
                // Entries are decoded in list order and appended, so two strings in msgs give two
                // ChatMsg values in the same positions; an empty msgs list yields a RecentChatList
                // holding an empty list.
                for (String chatString : chatStringList) {
                    ChatMsg chatMsg = gson.fromJson(chatString, ChatMsg.class);
                    chatMsgList.add(chatMsg);
                }
                // A new RecentChatList is built instead of reusing chatList because its msgs hold
                // decoded ChatMsg objects rather than strings.
                RecentChatList recentChatList = new RecentChatList();
                recentChatList.setMsgs(chatMsgList);
                return recentChatList;
            }
        });
    }


}
