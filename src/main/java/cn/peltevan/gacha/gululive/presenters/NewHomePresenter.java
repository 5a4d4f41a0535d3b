/*
 * Loads the two parts of a home screen through HomeFlowUseCase: a page of banners and a page of
 * the live flow. getBanners and getLiveFlow are independent and can be called in any order. Each
 * reports its own success or failure to the attached NewHomeView through a SimpleSafeSubscriber
 * after RxCommonTransformer. The two share no state apart from the view.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.NewHomeView;

import com.peltevan.basedomain.entity.HomeFlow;
import com.peltevan.basedomain.entity.NewLiveFlow;
import com.peltevan.basedomain.usecase.HomeFlowUseCase;

import java.util.List;

import javax.inject.Inject;

public class NewHomePresenter extends BaseRxLifePresenter<NewHomeView> {

    HomeFlowUseCase homeFlowUseCase;

    @Inject
    public NewHomePresenter(PresenterProvide presenterProvide, HomeFlowUseCase homeFlowUseCase) {
        super(presenterProvide);
        this.homeFlowUseCase = homeFlowUseCase;
    }


    /**
     * Each call starts its own request; calling again does not cancel an earlier one, so results
     * can reach the view in any order.
     */
    public void getBanners(int pageIndex, int pageSize) {
        homeFlowUseCase.getBanners(pageIndex, pageSize)
                .compose(new RxCommonTransformer<List<HomeFlow.BannersBean>>())
                .subscribe(new SimpleSafeSubscriber<List<HomeFlow.BannersBean>>(getView()) {
                    @Override
                    public void onSafeNext(List<HomeFlow.BannersBean> object) {
                        // The view is read when the list arrives; a null view means the banners
                        // are dropped.
                        NewHomeView newHomeView = getView();
                        if (newHomeView != null)
                            newHomeView.onGetBannerSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // The error is logged before the view check, so it is recorded even when
                        // no view is attached.
                        LogUtil.e("0----getBanner fail is " + e);
                        NewHomeView newHomeView = getView();
                        if (newHomeView != null)
                            newHomeView.onGetBannerFail(e);
                    }
                });
    }

    /**
     * The page arguments go to getNewHomeLiveFlow unchanged; success yields one NewLiveFlow rather
     * than a list.
     */
    public void getLiveFlow(int pageIndex, int pageSize) {
        homeFlowUseCase.getNewHomeLiveFlow(pageIndex, pageSize)
                .compose(new RxCommonTransformer<NewLiveFlow>())
                .subscribe(new SimpleSafeSubscriber<NewLiveFlow>(getView()) {
                    @Override
                    public void onSafeNext(NewLiveFlow object) {
                        NewHomeView newHomeView = getView();
                        // Logging the view before the null check shows whether a result was
                        // dropped because the view was gone.
                        LogUtil.d("------getHomeLive onSafeNext is view is " + newHomeView);
                        if (newHomeView != null)
                            newHomeView.onGetLiveListSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        NewHomeView newHomeView = getView();
                        // The failure path logs the view the same way and then forwards the error
                        // only if a view is attached.
                        LogUtil.d("------getHomeLive onSafeError newHomeview is " + newHomeView);
                        if (newHomeView != null)
                            newHomeView.onGetLiveListFail(e);
                    }
                });
    }
}
