/*
 * Sends gifts and loads a room's gift list through GiftUserCase, reporting the outcome to a
 * GiftView. Both methods follow the same chain: the use-case observable, then RxCommonTransformer,
 * then a subscriber that looks up the current view and forwards success or failure only if that
 * view is non-null. Only the gift-list request is retried before it fails.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.view.interfaces.GiftView;

import com.peltevan.basedomain.entity.SendGiftResult;
import com.peltevan.basedomain.usecase.GiftUserCase;

import java.util.List;

import javax.inject.Inject;

public class GiftPresenter extends BaseRxLifePresenter<GiftView> {

    GiftUserCase giftUserCase;

    @Inject
    public GiftPresenter(PresenterProvide presenterProvide, GiftUserCase giftUserCase) {
        super(presenterProvide);
        this.giftUserCase = giftUserCase;
    }

    /**
     * There is no retry here, so a failed send reaches onSafeError right away. Each call is its
     * own subscription.
     */
    public void sendGift(int roomId, String name, int num) {
        giftUserCase
                .sendGift(roomId, name, num)
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<SendGiftResult>(getView()) {

                    @Override
                    public void onSafeNext(SendGiftResult object) {
                        GiftView giftView = getView();
                        if (giftView != null) {
                            giftView.onSendGiftSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // The error goes to the view instead of being dropped, so the view decides
                        // how a failed send is shown.
                        GiftView giftView = getView();
                        if (giftView != null) {
                            giftView.onSendGiftFail(e);
                        }

                    }
                });
    }

    /**
     * The use case emits a list of strings. They are handed to the view unchanged.
     */
    public void getSingleRoomGift(int roomId) {
        giftUserCase
                .getSingleRoomGift(roomId)
                .retryWhen(new RetryWithDelay(4,2000))
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<List<String>>(getView()) {

                    @Override
                    public void onSafeNext(List<String> object) {
                        if (getView() != null) {
                            getView().onGetRoomGiftSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        if (getView() != null) {
                            getView().onGetRoomGiftFail(e);
                        }
                    }
                });
    }
}
