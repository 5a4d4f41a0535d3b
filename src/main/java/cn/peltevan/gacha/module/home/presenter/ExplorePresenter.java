/*
 * Fetches game recommendations and deletes one through the game API, running each request on an IO
 * thread and delivering results on the Android main thread. The constructor stores the view.
 * Recommendation results are unwrapped to their item list and passed to the view's onGetDataList.
 * The delete result is unwrapped to a string and not passed on to the view.
 */
package cn.peltevan.gacha.module.home.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 网络数据操作类
 */

public class ExplorePresenter {

    private static final int COUNT_MORE = 5;
    private ExploreView mView;

    public ExplorePresenter(ExploreView aMetaView) {
        mView = aMetaView;
    }

    /**
     * page and count go to the API unchanged. The map step reduces the wrapped response to
     * getData().getItems(), so the subscriber gets only the list.
     */
    public void getGameRecommendations(int page, int count) {
        Network.getGameApi().getGameRecommendations(page,count)
                .map(new Func1<ApiResultListModel<Game>, List<Game>>() {
                    @Override
                    public List<Game> call(ApiResultListModel<Game> model) {
                        return model.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>() {
                    @Override
                    public void onNext(List<Game> dataList) {
                        // observeOn moves delivery to the main thread, so the view can update
                        // widgets here directly.
                        mView.onGetDataList(dataList);
                    }
                });
    }

    public void deleteGameRecommendations(Long gameId) {
        Network.getGameApi().deleteGameRecommendations(gameId)
                .map(new Func1<ApiResultModel<String>, String>() {
                    @Override
                    public String call(ApiResultModel<String> string) {
                        // The payload goes through toString. The subscriber below handles only
                        // completion, so this string reaches nobody.
                        return string.getData().toString();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Contract the hosting screen implements to receive results from this presenter.
     */
    public interface ExploreView {
        void onGetDataList(List dataList);
        void onError();
    }

}
