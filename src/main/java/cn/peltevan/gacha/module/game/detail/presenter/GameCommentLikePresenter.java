/*
 * Sends like and unlike requests for a game comment and broadcasts the comment that the server
 * returns. Both static methods call the API on an IO thread, take the comment out of the response
 * envelope, and post a GameCommentLikeEvent on the default EventBus from the main thread. Screens
 * that show the comment update from that event, since neither method returns anything.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.module.game.detail.comment.event.GameCommentLikeEvent;
import cn.peltevan.gacha.network.BaseObserver;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameCommentLikePresenter {

    public static void like(long gameId, String commentId){
        ApiService.getApi(GameApi.class)
                .likedGameComment(gameId,commentId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameComment>(){
                    @Override
                    public void onNext(GameComment comment) {
                        // The event carries the comment exactly as the server returned it, so its
                        // like state comes from the response rather than being flipped locally.
                        EventBus.getDefault().post(new GameCommentLikeEvent(comment));
                    }
                });
    }

    /**
     * This mirrors like but uses the cancel endpoint. Both actions post the same event type, so
     * one subscriber can handle either.
     */
    public static void unLike(long gameId, String commentId){
        ApiService.getApi(GameApi.class)
                .cancelLikedGameComment(gameId,commentId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameComment>(){
                    @Override
                    public void onNext(GameComment comment) {
                        EventBus.getDefault().post(new GameCommentLikeEvent(comment));
                    }
                });
    }
}
