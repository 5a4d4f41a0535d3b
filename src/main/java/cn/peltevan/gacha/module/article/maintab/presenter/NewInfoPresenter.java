/*
 * Delivers the global config to a NormalView, from the cache when one is held, otherwise by
 * fetching it. Unlike ArticleTabsPresenter, it passes the fetched config to the view without
 * storing it in ConfigCacher, so each call made without a cached config fetches again. mView and
 * mSubscription are inherited from BaseCachePresenter.
 */
package cn.peltevan.gacha.module.article.maintab.presenter;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.ConfigApi;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.presenter.BaseCachePresenter;
import cn.peltevan.gacha.presenter.view.NormalView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewInfoPresenter extends BaseCachePresenter<Void, NormalView<OverAllConfig>> {


    public void getInfoOtherTitle() {
        OverAllConfig config = ConfigCacher.getConfig();

        // Any cached config counts here, even one without categories, and the view is called
        // directly on the caller's thread.
        if (config != null) {
            mView.onSuccess(config);
        } else {
            mSubscription = ApiService.getApi(ConfigApi.class)
                    .getConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetSubscriber<ApiResultModel<OverAllConfig>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A null mView drops the result instead of failing; the same check
                            // guards onSuccess.
                            if (mView != null) {
                                mView.onError("");
                            }
                        }

                        @Override
                        public void onSuccess(ApiResultModel<OverAllConfig> data) {
                            if (mView != null) {
                                mView.onSuccess(data.getData());
                            }
                        }
                    });
        }
    }
}
