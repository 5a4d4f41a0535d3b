/*
 * Fetches one page of recommended games off the main thread. It hands that page's items, together
 * with the requested page number, to a RecommendGamesView on the main thread. detach cancels the
 * latest request and drops the view.
 */
package cn.peltevan.gacha.module.game.explore.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 最近推荐游戏
 */
public class RecommendGamesPresenter {

    private RecommendGamesView mView;
    /**
     * Holds only the most recent request; each call to getRecommendGames overwrites it.
     */
    private Subscription mSubscription;

    public RecommendGamesPresenter(RecommendGamesView view) {
        mView = view;
    }

    public void getRecommendGames(int page) {
        mSubscription =ApiService.getApi(GameApi.class)
                .getRecommendGames(page)
                .map(listApiResultModel -> listApiResultModel.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>() {
                    @Override public void onNext(List<Game> games) {
                        // The page captured from the call is passed back so the view can tell a
                        // first page from an appended one. The null check skips results that
                        // arrive after detach.
                        if (mView != null) mView.onGetRecommendGames(page,games);
                    }
                });
    }

    public void detach() {
        if (mSubscription!= null) {
            mSubscription.unsubscribe();
            mSubscription =null;
        }

        mView=null;
    }


    public interface RecommendGamesView {
        void onGetRecommendGames(int page,List<Game> games);
    }
}
