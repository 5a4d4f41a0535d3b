/*
 * Fetches one page of game comments and hands the items to the attached view on the main thread.
 * The view instead gets an error message when the request fails or returns no item list. The
 * subscription is stored in mSubscription and the view is read from mView, both inherited from the
 * base presenter, and each call into the view first checks mView for null.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.module.game.presenter.view.GameAmwayView;
import cn.peltevan.gacha.presenter.BaseCachePresenter;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 游戏安利
 */
public class GameAmwayPresenter extends BaseCachePresenter<Void, GameAmwayView> {

    public void getGameAmwayInfos(int page, int count) {
        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, so the view callbacks can touch the UI.
        mSubscription = ApiService.getApi(GameApi.class).getGameAmwayInfos(page, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<GameComment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.onGameAmwayError("网络请求失败");
                    }

                    @Override
                    public void onNext(ApiResultList<GameComment> gameCommentApiResultListModel) {
                        // A null item list is treated as a failure and reported with the same
                        // message as a failed request.
                        List<GameComment> data = gameCommentApiResultListModel.getData().getItems();
                        if (data != null) {
                            if (mView != null)
                                mView.onGameAmwaySucessInfos(data);
                        } else {
                            if (mView != null) mView.onGameAmwayError("网络请求失败");
                        }
                    }
                });
    }
}
