/*
 * Fetches one page of the overall game ranking on an IO thread and hands the item list, with its
 * page number, to the view on the main thread. The view comes from the constructor, and detach
 * cancels the latest request and drops the view.
 */
package cn.peltevan.gacha.module.game.rank.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameAllRankPresenter {

    private GameRankView mView;
    private Subscription mSubscription;

    public GameAllRankPresenter(GameRankView view) {
        mView = view;
    }

    public void getOverAllRank(final int page) {
        // Each call overwrites mSubscription, so detach can cancel only the most recent request;
        // the response is reduced to its item list before it is delivered.
        mSubscription = ApiService.getApi(GameApi.class)
                .getOverAllRank(page)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>() {
                    @Override
                    public void onNext(List<Game> list) {
                        mView.onGetOverGames(page, list);
                    }
                });
    }

    public void detach(){
        if (mSubscription!=null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        mView = null;
    }

    public interface GameRankView {
        void onGetOverGames(int page, List<Game> games);
    }
}
