/*
 * Loads a page of news articles related to a game and passes them to the game detail view on the
 * main thread, after taking the item list out of the response envelope.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.module.game.detail.dagger.GameDetailView;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RelateInfoPresenter{
    private GameDetailView mView;

    public RelateInfoPresenter(GameDetailView gameDetailView) {
        this.mView = gameDetailView;
    }

    /**
     * page and count go to the news endpoint unchanged. The callback receives only the articles,
     * not the page number, so the view has to track which page it asked for.
     */
    public void getRelateInfo(long gameId, int page, int count) {
        ApiService.getApi(GameApi.class)
                .getGameNews(gameId,page,count)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Article>>(){

                    @Override
                    public void onNext(List<Article> articles) {
                        mView.onGetRelateInfo(articles);
                    }
                });
    }

}
