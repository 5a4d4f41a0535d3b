/*
 * Fetches the recent chat list for a room through ChatRoomUseCase and hands it to the attached
 * IRecentChatList. Unlike the other presenters here, it keeps the Subscription returned by
 * subscribe and passes it to the inherited addSubscription. Failures are only logged and never
 * reach the view.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.IRecentChatList;

import com.peltevan.basedomain.entity.RecentChatList;
import com.peltevan.basedomain.usecase.ChatRoomUseCase;

import javax.inject.Inject;

import rx.Subscription;

public class RecentChatPresenter extends BaseRxLifePresenter<IRecentChatList> {
    /**
     * Set once in the constructor and used by getRoomRecentChatList.
     */
    ChatRoomUseCase chatRoomUseCase;

    @Inject
    public RecentChatPresenter(PresenterProvide provide, ChatRoomUseCase chatRoomUseCase){
        super(provide);
        this.chatRoomUseCase = chatRoomUseCase;
    }

    /**
     * roomId is forwarded unchanged, and each call starts a new request and a new Subscription.
     */
    public void getRoomRecentChatList(int roomId){
        Subscription subscription =
                chatRoomUseCase.getRecentChatList(roomId).compose(new RxCommonTransformer<RecentChatList>())
                .subscribe(new SimpleSafeSubscriber<RecentChatList>(this.getView()) {
                    @Override
                    public void onSafeNext(RecentChatList object) {
                        // The view is read at delivery time, and the chat list is dropped if none
                        // is attached.
                        IRecentChatList recentChatList = getView();
                        if(recentChatList != null){
                            recentChatList.onGetChatList(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // The view is fetched only to gate the log line. The error is logged while
                        // a view is attached and otherwise discarded.
                        IRecentChatList recentChatList = getView();
                        if(recentChatList != null){
                            LogUtil.e("----getRoomRecentChatList fail is " + e);
                        }
                    }
                });
        // subscribe has already started the request, so this registration happens after the call
        // is under way.
        addSubscription(subscription);
    }
}
