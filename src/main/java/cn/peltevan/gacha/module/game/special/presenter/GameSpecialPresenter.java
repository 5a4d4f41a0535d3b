/*
 * Fetches one special's detail through the game API, unwraps the data from the result model and
 * hands it to the view callback. The request runs on the IO scheduler and its result is delivered
 * on the Android main thread. detach cancels the stored subscription and drops the view reference,
 * so a finished screen gets no callback.
 */
package cn.peltevan.gacha.module.game.special.presenter;

import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameSpecialPresenter {
    private GameSpecialView mView;
    private Subscription mSubscription;

    public GameSpecialPresenter(GameSpecialView view) {
        this.mView = view;
    }

    /**
     * The stored subscription is overwritten on each call, so detach reaches only the most recent
     * request.
     */
    public void getGameSpecial(String specialId) {
        mSubscription = ApiService.getApi(GameApi.class).getGameSpecialDetail(specialId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameRecommend>() {
                    @Override
                    public void onNext(GameRecommend gameRecommend) {
                        mView.onGetSpecialAndGames(gameRecommend);
                    }
                });
    }

    public void detach() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        // The view is cleared only after unsubscribing, so an onNext already cancelled cannot
        // reach a null mView.
        this.mView = null;
    }

    public interface GameSpecialView {
        void onGetSpecialAndGames(GameRecommend gameRecommend);
    }
}
