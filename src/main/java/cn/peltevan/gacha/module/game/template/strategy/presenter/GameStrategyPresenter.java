/*
 * Loads one page of strategy items for a game from GameApi on an IO thread, unwraps the data from
 * the API result, and hands it with its page number to the attached view on the main thread.
 * detach cancels the pending request and drops the view, so calls made after it deliver nothing.
 */
package cn.peltevan.gacha.module.game.template.strategy.presenter;

import cn.peltevan.common.model.GameStrategyItem;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameStrategyPresenter {
    public interface GameStrategyView {
        void onGetStrategyList(List<GameStrategyItem> items, int page);
    }

    /**
     * Page size sent with every request.
     */
    private static final int COUNT = 10;
    private GameStrategyView mView;
    private Subscription mSubscription;

    public GameStrategyPresenter(GameStrategyView view) {
        mView = view;
    }

    /**
     * page is not used by the result handling; it is passed back unchanged alongside the items.
     */
    public void getStrategyList(long gameId, final int page) {
        mSubscription = ApiService.getApi(GameApi.class).getStrategies(gameId, page, COUNT)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GameStrategyItem>>() {
                    @Override
                    public void onNext(List<GameStrategyItem> items) {
                        // The view may already be detached when a response arrives, and then the
                        // result is dropped.
                        if (mView != null) {
                            mView.onGetStrategyList(items, page);
                        }
                    }
                });

    }

    public void detach() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        mView = null;
    }
}
