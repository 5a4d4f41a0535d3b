/*
 * Fetches the home feed from HomeFlowUseCase and forwards the HomeFlow or the error to a HomeView.
 * getHomeFlow takes no arguments, so every call asks for the same flow and starts its own
 * subscription through RxCommonTransformer.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.HomeView;

import com.peltevan.basedomain.entity.HomeFlow;
import com.peltevan.basedomain.usecase.HomeFlowUseCase;

import javax.inject.Inject;

public class HomePrensenter extends BaseRxLifePresenter<HomeView> {

    HomeFlowUseCase homeFlowUseCase;

    @Inject
    public HomePrensenter(PresenterProvide presenterProvide, HomeFlowUseCase homeFlowUseCase) {
        super(presenterProvide);
        this.homeFlowUseCase = homeFlowUseCase;
    }

    public void getHomeFlow() {
        homeFlowUseCase
                .getHomeFlow()
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<HomeFlow>(getView()) {

                    @Override
                    public void onSafeNext(HomeFlow object) {
                        // Both callbacks call the view without a null check, so a view must be
                        // attached whenever a result or error arrives.
                        getView().onGetHomeFlowSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        getView().onGetHomeFlowFail(e);
                    }
                });
    }

}
