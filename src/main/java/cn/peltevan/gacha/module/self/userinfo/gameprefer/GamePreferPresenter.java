/*
 * Loads and saves a user's game preferences. reqData takes the full category and genre lists from
 * the cached app config, fetches the user's selected ids and passes both to the Callback.
 * sendChange posts the new selection on an IO thread and delivers the response on the main thread.
 */
package cn.peltevan.gacha.module.self.userinfo.gameprefer;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.GameCategory;
import cn.peltevan.common.model.GameGenre;
import cn.peltevan.common.model.GamePreferIdBean;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.impl.UserApiImpl;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GamePreferPresenter {
    public interface Callback {
        void onDataCategory(List<String> selectIds, List<GameCategory> categories);

        void onDataGenre(List<String> selectIds, List<GameGenre> genres);
    }


    /**
     * The observer overrides nothing, so the caller gets no result from this request.
     */
    public void sendChange(GamePreferIdBean bean) {
        ApiService.getApi(UserApi.class)
                .changeGamePrefer(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultModel<GamePreferIdBean>>() {
                });
    }

    public void reqData(final Callback callback) {
        // Read from ConfigCacher before the request starts, so these lists do not depend on the
        // server reply.
        final List<GameCategory> allCategories = ConfigCacher.getConfig().getGame().getCategories();
        final List<GameGenre> allGenres = ConfigCacher.getConfig().getGame().getGenres();

        UserApiImpl.getSelectGamePrefer(new BaseObserver<GamePreferIdBean>() {
            @Override
            public void onNext(GamePreferIdBean result) {
                if (callback != null) {
                    // Categories are delivered before genres, in one onNext.
                    callback.onDataCategory(result.categoryIds, allCategories);
                    callback.onDataGenre(result.genreIds, allGenres);
                }
            }
        });
    }
}
