package cn.peltevan.gacha.module.game.presenter;

import android.util.Log;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.module.game.presenter.view.GameSpecialView;
import cn.peltevan.gacha.presenter.BaseCachePresenter;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 游戏专区
 */
public class GameSpecialListPresenter extends BaseCachePresenter<Void, GameSpecialView> {

    public void getGameSepecialInfos(int page, int count) {
        mSubscription = ApiService.getApi(GameApi.class).getGameColumnInfos(page, count, Constants.platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<GameRecommend>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged before the view is told, so the cause is kept even if no view is
                        // attached.
                        Log.e("game_column", "onSendError: ", e);
                        if (mView != null) mView.onGameSpecialError("网络请求失败");
                    }

                    @Override
                    public void onNext(ApiResultList<GameRecommend> gameRecommendApiResultModel) {
                        // getData() is read without a null check. Only a null items list falls
                        // into the error branch.
                        List<GameRecommend> data = gameRecommendApiResultModel.getData().getItems();
                        // An empty list counts as success and goes to onGameSpecialSucess.
                        if (data != null) {
                            if (mView != null)
                                mView.onGameSpecialSucess(data);
                        } else {
                            if (mView != null) mView.onGameSpecialError("网络请求失败");
                        }
                    }
                });
    }
}
