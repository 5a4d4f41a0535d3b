/*
 * Requests one page of games filtered by the sort and id lists in a GameListParam. It passes the
 * items, together with their page number, to the view. Only the latest request is tracked. detach
 * clears the view and cancels that request, and results that arrive afterwards are dropped by the
 * null check.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.module.game.GameListParam;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameListPresenter {

    private GameListView mView;
    private Subscription mSubscription;

    public GameListPresenter(GameListView view) {
        mView = view;
    }

    public void getGameList(int page, GameListParam param) {
        mSubscription = ApiService.getApi(GameApi.class)
                .getGames(page,
                        20,
                        param.sort,
                        param.platformIds,
                        param.regionIds,
                        param.categoryIds,
                        param.genreIds,
                        param.flagIds)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>() {
                    @Override
                    public void onNext(List<Game> games) {
                        if (mView != null) {
                            // The requested page number is passed back with the items, so the view
                            // can tell which request they answer.
                            mView.onGetGames(page, games);
                        }
                    }
                });
    }


    public void detach() {
        mView = null;
        // Unsubscribing stops delivery of the result of the most recently stored request.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    public interface GameListView {
        void onGetGames(int page, List<Game> games);
    }

}
