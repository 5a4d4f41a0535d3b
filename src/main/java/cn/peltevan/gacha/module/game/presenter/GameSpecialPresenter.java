/*
 * Fetches a page of game topic columns and passes the list to GameSpecialView, or a fixed error
 * message instead. Unlike GameReocmmendPresenter, the caller picks page and count and
 * Constants.with is not sent. The request runs on the io scheduler, delivers on the main thread,
 * and is stored in the inherited mSubscription.
 */
package cn.peltevan.gacha.module.game.presenter;

import android.util.Log;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.module.game.presenter.view.GameSpecialView;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.BaseCachePresenter;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameSpecialPresenter extends BaseCachePresenter<Void, GameSpecialView> {

    /**
     * 网络请求游戏专题信息
     *
     * @param page
     * @param count
     */
    public void getGameSepecialInfos(int page, int count) {

        mSubscription = Network.getGameApi().getGameColumnInfos(page, count, Constants.platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<GameRecommend>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cause is logged under the game_column tag because the view receives
                        // only a fixed message.
                        Log.e("game_column", "onError: ", e);
                        if (mView != null) {
                            mView.onGameSpecialError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(ApiResultListModel<GameRecommend> gameSpecialResultModel) {
                        List<GameRecommend> gameSpecials = gameSpecialResultModel.getData().getItems();
                        // A null items list shows the same message as a network failure; an empty
                        // list still counts as success.
                        if (gameSpecials != null) {
                            if (mView != null) {
                                mView.onGameSpecialSucess(gameSpecials);
                            }
                        } else {
                            if (mView != null) {
                                mView.onGameSpecialError("网络请求失败");
                            }
                        }
                    }
                });

    }

}
