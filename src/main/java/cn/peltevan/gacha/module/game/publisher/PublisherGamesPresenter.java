/*
 * Fetches pages of a publisher's games from GameApi off the main thread. Each page's item list is
 * handed, with its page number, to the shared PublisherDetailView. Both fetch methods report
 * through onGetPublisherGames, so the view receives their results through the same callback.
 */
package cn.peltevan.gacha.module.game.publisher;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublisherGamesPresenter {

    private PublisherDetailView mView;

    public PublisherGamesPresenter(PublisherDetailView view) {
        this.mView = view;
    }

    public void getPublisherGames(String publisherId,int page){
        ApiService.getApi(GameApi.class)
                .getPublisherGameList(publisherId, page, 20)
                .map(model->model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>(){
                    @Override
                    public void onNext(List<Game> games) {
                        // mView is checked on delivery, so a response that arrives after detach is
                        // dropped; the request itself keeps running because no Subscription is
                        // kept.
                        if (mView != null)
                            mView.onGetPublisherGames(games,page);
                    }
                });
    }

    /**
     * Looks games up by game id instead of publisher id, with 5 items per page.
     */
    public void getPublisherOtherGames(long gameId,int page){
        ApiService.getApi(GameApi.class)
                .getPublisherOtherGameList(gameId,page,5)
                .map(model->model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>(){
                    @Override
                    public void onNext(List<Game> games) {
                        if (mView != null)
                            mView.onGetPublisherGames(games,page);
                    }
                });
    }

    /**
     * Only clears the view; requests already in flight still complete and are ignored in onNext.
     */
    public void detach(){
        mView = null;
    }
}
