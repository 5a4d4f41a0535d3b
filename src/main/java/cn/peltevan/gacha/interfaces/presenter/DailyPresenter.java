/*
 * Fetches the latest daily entries from DailyApi at Constants.guluBaseUrl and passes them to the
 * DailyView. The request runs on an IO thread and its result is handled on the Android main thread
 * through a SimpleSafeSubscriber built with the current view. The subscription is registered with
 * the base presenter through addToCompsite.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Latests;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.interfaces.view.DailyView;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.api.DailyApi;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 日报更新等相关
 */
public class DailyPresenter extends BasePresenter<DailyView> {
    public void getLatests() {
        Subscription mLatestSubscription = Network.getApi(Constants.guluBaseUrl, DailyApi.class).getLatests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSafeSubscriber<Latests>(getView()) {
                    @Override
                    public void onSafeNext(Latests latests) {
                        // A null result is dropped: the view gets neither the success nor the
                        // failure callback.
                        if(latests != null){
                            DailyPresenter.this.getView().onGetLastestsSuccuess(latests);
                        }
                    }

                    @Override
                    public void onSafeComplete() {
                        unsubscribe();
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // The subscriber unsubscribes itself before the failure is passed to the
                        // view.
                        unsubscribe();
                        DailyPresenter.this.getView().onGetLastestsFail(e);
                    }
                });
        // The subscription is registered only after subscribe returns, so the base presenter holds
        // it alongside any others.
        addToCompsite(mLatestSubscription);
    }
}
