/*
 * Loads the current user's own comment on a game and reports it to a MyGameCommentView on the main
 * thread, or reports the error if the request fails.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyGameCommentPresenter {
    private MyGameCommentView mView;

    public MyGameCommentPresenter(MyGameCommentView view) {
        this.mView = view;
    }

    public void getMyComment(long gameId){
        ApiService.getApi(GameApi.class)
                .getGameCommentByMe(gameId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameComment>(){
                    @Override
                    public void onError(Throwable e) {
                        // Failures go straight to the view. This override does not call the base
                        // onError, so BaseObserver's own error handling does not run for this
                        // request.
                        mView.onGetMyCommentFail(e);
                    }

                    @Override
                    public void onNext(GameComment myComment) {
                        // The data is passed on unchecked, so the view has to handle a null
                        // comment when the response carries none.
                        mView.onGetMyComment(myComment);
                    }
                });
    }

    public interface MyGameCommentView{
        void onGetMyComment(GameComment myComment);
        void onGetMyCommentFail(Throwable e);
    }
}
