/*
 * Sends a game review to the server, either as a new comment or as an update to an existing one,
 * and reports the result to a GameCommentPostView. Both calls run the request on the io scheduler,
 * unwrap the response's data, and deliver onSendSuccess or onSendError on the main thread. The
 * boolean passed to onSendSuccess tells which call produced it.
 */
package cn.peltevan.gacha.module.game.detail.comment.postcomment.presenter;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentPostBean;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameCommentPostPresenter2 {

    private GameCommentPostView mView;

    public GameCommentPostPresenter2(GameCommentPostView view) {
        mView = view;
    }

    public interface GameCommentPostView {
        void onSendSuccess(boolean isPatched, GameComment comment);

        void onSendError(Throwable e);
    }

    /**
     * The subscription is not stored, so nothing here cancels the request; success reports
     * isPatched false.
     */
    public void postGameComment(long gameId, GameCommentPostBean bean) {
        ApiService.getApi(GameApi.class).postGameComment(gameId, bean)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameComment>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.onSendError(e);
                    }

                    @Override
                    public void onNext(GameComment gameComment) {
                        mView.onSendSuccess(false, gameComment);
                    }
                });
    }

    /**
     * commentId names the comment to replace; success reports isPatched true, which
     * PostGameCommentActivity2 uses to choose its toast text.
     */
    public void patchGameComment(long gameId, String commentId, GameCommentPostBean bean) {
        ApiService.getApi(GameApi.class).patchGameComment(gameId, commentId, bean)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameComment>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.onSendError(e);
                    }

                    @Override
                    public void onNext(GameComment gameComment) {
                        mView.onSendSuccess(true, gameComment);
                    }
                });
    }
}
