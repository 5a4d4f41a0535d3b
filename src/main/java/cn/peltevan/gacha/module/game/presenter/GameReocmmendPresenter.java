/*
 * Requests the first page of up to eight game recommendation columns and passes the list to
 * GameRecommendView, or an error string instead. The request runs on the io scheduler, delivers on
 * the main thread, and is stored in the inherited mSubscription.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.module.game.presenter.view.GameRecommendView;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.BaseCachePresenter;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameReocmmendPresenter extends BaseCachePresenter<Void, GameRecommendView> {

    public void getRecommendFeeds() {

        // Page 1 with a count of 8, plus the shared Constants.with and Constants.platform values.
        mSubscription = Network.getGameApi().getGameColumnInfos(1, 8, Constants.with, Constants.platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<GameRecommend>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Network errors pass the exception's toString as the message, while a
                            // null list uses a fixed message.
                            mView.onGameRecommendFeedError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(ApiResultListModel<GameRecommend> gameRecommendApiResultModel) {
                        List<GameRecommend> feedData = gameRecommendApiResultModel.getData().getItems();
                        // Only a null items list counts as a failure; an empty list is passed to
                        // the success callback.
                        if (feedData != null) {
                            if (mView != null) {
                                mView.onGameRecommendFeedSucess(feedData);
                            }
                        } else {
                            if (mView != null) {
                                mView.onGameRecommendFeedError("请求失败");
                            }
                        }
                    }
                });

    }

}
