/*
 * Loads games similar to a given game for the platform in Constants.platform. The list is taken
 * out of the response envelope and passed to the game detail view on the main thread.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.module.game.detail.dagger.GameDetailView;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SimilarGamePresenter{
    private GameDetailView mView;

    public SimilarGamePresenter(GameDetailView gameDetailView) {
        this.mView = gameDetailView;
    }

    /**
     * This request has no paging parameters: one call returns the list the server sends, and the
     * view receives it unchanged.
     */
    public void getSimilarGames(long gameId) {
        ApiService.getApi(GameApi.class)
                .getSimilarGame(gameId, Constants.platform)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>(){

                    @Override
                    public void onNext(List<Game> gameList) {
                        mView.onGetSimilarGames(gameList);
                    }
                });
    }
}
