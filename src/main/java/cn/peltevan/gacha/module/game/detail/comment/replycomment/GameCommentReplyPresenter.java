/*
 * Sends a reply to a game comment through GameApi and unwraps the data of the API result. The
 * request runs on the io scheduler and results are delivered on the Android main thread. On
 * success the returned reply is posted to the default EventBus for whatever screen subscribes. On
 * failure a toast shows the error message.
 */
package cn.peltevan.gacha.module.game.detail.comment.replycomment;

import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.ErrorHandler;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameCommentReplyPresenter {

    /**
     * Static and fire-and-forget: nothing is returned, so callers learn the outcome only through
     * the EventBus event or the toast.
     */
    public static void sendReply(long gameId, String cmtId, String reply){
        ApiService.getApi(GameApi.class)
                .postGameCommentReply(gameId, cmtId, reply)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameCommentReply>() {
                    @Override
                    public void onNext(GameCommentReply reply) {
                        // Subscribers must listen for GameCommentReply events on the default bus
                        // to receive the created reply.
                        EventBus.getDefault().post(reply);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps BaseObserver's own error handling before showing the toast.
                        super.onError(e);

                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                    }
                });


    }

}
