/*
 * Sends a reply to a game comment and posts the reply the server returns on the default EventBus
 * for any subscriber. It has no state, just one static call. When the response carries a code
 * other than 200 together with a non-empty error message, that message is shown as a toast. The
 * data field is passed on whatever the code is.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import android.text.TextUtils;

import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.Network;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GameCommentReplyPresenter {

    public static void sendReply(long gameId,String commentId,String content){
        Network.getGameApi().postGameCommentReply(gameId,commentId,content)
                .map(new Func1<ApiResultModel<GameCommentReply>, GameCommentReply>() {
                    @Override
                    public GameCommentReply call(ApiResultModel<GameCommentReply> gameCommentReplyApiResultModel) {
                        // Both conditions must hold: a failing code with an empty message shows no
                        // toast.
                        if(gameCommentReplyApiResultModel.getCode()!=200
                                && !TextUtils.isEmpty(gameCommentReplyApiResultModel.getErrorMessage())){
                            NewToast.show(gameCommentReplyApiResultModel.getErrorMessage(),false);
                        }
                        return gameCommentReplyApiResultModel.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameCommentReply>(){
                    @Override
                    public void onNext(GameCommentReply reply) {
                        // The reply goes out as an event rather than as a return value, so screens
                        // that subscribe to GameCommentReply can react to it.
                        EventBus.getDefault().post(reply);
                    }
                });
    }
}
