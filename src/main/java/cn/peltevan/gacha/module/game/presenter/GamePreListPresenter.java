/*
 * Pages through the list from getNewAdvanceGame 20 games at a time. The first page goes to
 * onGetData and later pages go to onGetMoreData. getListData restarts at page 1, and
 * getMoreListData asks for the page after the last one received. The page field changes only when
 * a response arrives, apart from the reset in getListData. detach clears the view and cancels the
 * most recent request.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * List获取数据
 */
public class GamePreListPresenter {

    private NewAdvanceView mView;
    private Subscription mSubscription;
    /**
     * Number of the last page received. It starts at 1, so a getMoreListData call before any load
     * asks for page 2.
     */
    private int page = 1;
    private int count = 20;

    public GamePreListPresenter(NewAdvanceView mView) {
        this.mView = mView;
    }

    /**
     * 获取数据
     */
    public void getListData() {
        // The reset happens at once, so a load-more issued right after a refresh asks for page 2
        // even if the refresh has not returned yet.
        page = 1;
        requestNetData(page, count);
    }

    /**
     * 获取更多数据
     */
    public void getMoreListData() {
        // The counter advances only once the following page arrives, so a page that failed
        // is asked for again on the next call.
        requestNetData(page + 1, count);
    }

    /**
     * The final page parameter shadows the field, so the observer can both store it and pick which
     * view callback to use.
     */
    public void requestNetData(final int page, int count) {
        mSubscription = ApiService.getApi(GameApi.class).getNewAdvanceGame(page, count)
                .map(new Func1<ApiResultList<Game>, List<Game>>() {
                    @Override
                    public List<Game> call(ApiResultList<Game> gameRecommendApiResultModel) {
                        return gameRecommendApiResultModel.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>() {
                    @Override
                    public void onNext(List<Game> newGameList) {
                        // Recorded before the null check, so a page that arrives is counted
                        // whether or not a view is attached.
                        GamePreListPresenter.this.page = page;
                        if (mView == null) {
                            return;
                        }
                        // Page 1 goes to onGetData. Any other page goes to onGetMoreData; for
                        // example, page 3 arrives there after pages 1 and 2.
                        if (page == 1) {
                            mView.onGetData(newGameList);
                        } else {
                            mView.onGetMoreData(newGameList);
                        }
                    }
                });
    }


    public void detach() {
        mView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    public interface NewAdvanceView {
        void onGetData(List<Game> games);

        void onGetMoreData(List<Game> games);
    }
}
