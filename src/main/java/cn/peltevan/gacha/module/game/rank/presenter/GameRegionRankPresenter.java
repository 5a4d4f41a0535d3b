package cn.peltevan.gacha.module.game.rank.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameRegionRankPresenter {

    private GameRegionRankView mView;
    private Subscription mSubscription;

    public GameRegionRankPresenter(GameRegionRankView view) {
        mView = view;
    }

    /**
     * The page size is fixed at 20, and regionId and fees are passed through unchanged. The page
     * number is returned with the list so the view can choose between replacing and appending; a
     * failure is shown by the base handling and then reported to the view with its page.
     */
    public void getGameRegionRank(String regionId, final int page, String fees) {
        mSubscription = ApiService.getApi(GameApi.class)
                .getGameRegionRank(regionId, page, 20, fees)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>() {
                    @Override
                    public void onNext(List<Game> gameList) {
                        if (mView != null) {
                            mView.onGetGameRegionRank(page, gameList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.onGetGameRegionRankFailed(page);
                        }
                    }
                });
    }

    /**
     * Cancels the latest request and drops the view. Each call replaces mSubscription, so an earlier
     * request still running (a refresh under a load-more) finds mView null and delivers nothing.
     */
    public void detach(){
        if (mSubscription!=null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        mView = null;
    }

    public interface GameRegionRankView {
        void onGetGameRegionRank(int page, List<Game> games);

        void onGetGameRegionRankFailed(int page);
    }
}
