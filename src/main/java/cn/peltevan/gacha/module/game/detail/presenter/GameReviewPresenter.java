/*
 * Fetches the review for a game and hands it to the game detail view. The request runs on an IO
 * thread. The response moves to the main thread before the review is taken out of its envelope, so
 * that step also runs on the main thread.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.module.game.detail.dagger.GameDetailView;
import cn.peltevan.gacha.network.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GameReviewPresenter{
    private GameDetailView mView;

    public GameReviewPresenter(GameDetailView gameDetailView) {
        this.mView = gameDetailView;
    }

    public void getGameReview(long gameId) {
        ApiService.getApi(GameApi.class)
                .getGameReview(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<GameReview>, GameReview>() {
                    @Override
                    public GameReview call(ApiResultModel<GameReview> model) {
                        return model.getData();
                    }
                })
                .subscribe(new BaseObserver<GameReview>(){

                    @Override
                    public void onNext(GameReview gameReview) {
                        // Whatever data the response held is passed on as is, with no null check
                        // on either the view or the review.
                        mView.onGetGameReview(gameReview);
                    }
                });
    }

}
