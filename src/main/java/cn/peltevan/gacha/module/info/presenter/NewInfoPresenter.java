/*
 * Delivers the overall config to a NormalView. A config already held by ConfigCacher is returned
 * at once without a request. Otherwise the config API is called on the IO scheduler and its
 * payload reaches the view on the main thread. A failed request reaches the view as onError with
 * an empty message.
 */
package cn.peltevan.gacha.module.info.presenter;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.BaseCachePresenter;
import cn.peltevan.gacha.presenter.view.NormalView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewInfoPresenter extends BaseCachePresenter<Void, NormalView<OverAllConfig>> {
    public void getInfoOtherTitle() {
        OverAllConfig overAllConfig = ConfigCacher.getConfig();
        // The cached path answers synchronously and returns before any subscription, so
        // mSubscription is left as it was.
        if (overAllConfig != null) {
            mView.onSuccess(overAllConfig);
            return;
        }
        mSubscription = Network.getConfigApi()
                .getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultModel<OverAllConfig>>() {


                    @Override
                    public void onSuccess(ApiResultModel<OverAllConfig> data) {
                        if (mView != null) {
                            // The payload is passed on unchecked, so the view may receive null if
                            // the response carries no data.
                            mView.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError("");
                        }
                    }
                });

    }
}
