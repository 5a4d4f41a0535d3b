/*
 * Loads one game by id and reports either the game or the failure to the view passed to the
 * constructor. The response wrapper is unwrapped to its data before delivery. The view is set once
 * and then called directly from the callbacks.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameDetailPresenter {
    private GameDetailView mView;

    public GameDetailPresenter(GameDetailView view) {
        mView = view;
    }

    public void getGame(long gameId) {
        ApiService.getApi(GameApi.class, false)
                .getGame(gameId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Game>() {
                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's shared error handling runs before the view is told about
                        // the failure.
                        super.onError(e);
                        mView.onGetGameFailed(e);
                    }

                    @Override
                    public void onNext(Game game) {
                        if (game != null) {
                            mView.onGetGame(game);
                        }
                    }
                });
    }

    public interface GameDetailView {
        void onGetGame(Game game);

        void onGetGameFailed(Throwable e);
    }

}
