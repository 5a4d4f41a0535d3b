/*
 * Loads pages of game ranking lists from the game API, either by platform, sort, category and
 * region or by fee type and region. It passes each item list, or a fixed error message, to the
 * attached GameRankView. Each request runs on the io scheduler and delivers on the Android main
 * thread. Its subscription is stored in mSubscription, inherited from BaseCachePresenter, and a
 * new call replaces the stored reference. mView is checked before every callback, so a detached
 * view gets nothing.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.module.game.presenter.view.GameRankView;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.BaseCachePresenter;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameRankPresenter extends BaseCachePresenter<Void, GameRankView> {
    /**
     * Values for the fees argument of getGamePayFreeRankInfos.
     */
    public static final String GAME_TYPE_FREE = "free";  //免费游戏榜单
    public static final String GAME_TYPE_PAID = "paid";  //付费

    /**
     * 网络请求游戏排行榜信息
     *
     * @param platformType
     * @param sort
     */
    public void getGameRankInfos(int platformType, int page, int sort, String categoryId, String regionId) {

        // The page size is fixed at 20 items and platformType, sort, categoryId and regionId are
        // passed through unchanged.
        mSubscription = Network.getGameApi()
                .getGameRankInfos(platformType, page, 20, sort, categoryId, regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<Game>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Every failure shows the same message, so the cause is not passed to
                            // the view.
                            mView.OnGameRankError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(ApiResultListModel<Game> gameApiResultListModel) {

                        // Any exception while reading the body, such as a null data object, is
                        // reported with the same message as a network failure.
                        try {
                            List<Game> gameRanks = gameApiResultListModel.getData().getItems();
                            if (mView != null) {
                                // The item list is passed on as is, so an empty page reaches the
                                // success callback.
                                mView.onGameRankSuccessInfos(gameRanks);
                            }
                        } catch (Exception e) {
                            if (mView != null) {
                                mView.OnGameRankError("网络请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * 网络请求游戏排行榜信息
     *
     * @param page
     */
    public void getGamePayFreeRankInfos(String fees, int page, String regionId) {
        // The API takes region first and fees last, unlike this method's parameter order; the page
        // size is again 20.
        mSubscription = Network.getGameApi()
                .getGamePayFreeRankInfos(regionId, page, 20, fees)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<Game>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.OnGameRankError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(ApiResultListModel<Game> gameApiResultListModel) {
                        // As in getGameRankInfos, an exception while reading data or items becomes
                        // the error callback instead of escaping.
                        try {
                            List<Game> gameRanks = gameApiResultListModel.getData().getItems();
                            if (mView != null) {
                                mView.onGameRankSuccessInfos(gameRanks);
                            }
                        } catch (Exception e) {
                            if (mView != null) {
                                mView.OnGameRankError("网络请求失败");
                            }
                        }

                    }
                });
    }
}
