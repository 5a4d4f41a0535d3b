/*
 * Keeps a page counter over the getNewAdvanceGame list and requests 20 items per call. getListData
 * resets to page 1, and the result goes to onGetData. getMoreListData requests the page after the
 * last one received, and the result goes to onGetMoreData. Only the latest subscription is stored,
 * and detach both cancels it and clears the view.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * List获取数据
 */
public class GameReservePresenter {

    private NewAdvanceView mView;
    private Subscription mSubscription;
    /**
     * Holds the last page that arrived. It stays at its old value while a request is still pending
     * or after a request has failed.
     */
    private int page = 1;
    private int count = 20;

    public GameReservePresenter(NewAdvanceView mView) {
        this.mView = mView;
    }

    /**
     * 获取数据
     */
    public void getListData() {
        page = 1;
        // The counter is reset before the request, so a failed refresh still leaves it at 1.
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
     * The lambda keeps only the item list from the response wrapper, so the observer sees the
     * games directly.
     */
    public void requestNetData(final int page, int count) {
        mSubscription = ApiService.getApi(GameApi.class).getNewAdvanceGame(page, count)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>() {
                    @Override
                    public void onNext(List<Game> newGameList) {
                        // This is the only place the counter advances. For example, after pages 1
                        // and 2 have arrived, the next getMoreListData requests page 3.
                        GameReservePresenter.this.page = page;
                        if (mView == null) {
                            return;
                        }
                        // The page number of the response, not the counter, decides between the
                        // first-page and more-data callbacks.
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
