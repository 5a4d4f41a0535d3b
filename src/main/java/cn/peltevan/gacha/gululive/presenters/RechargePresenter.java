/*
 * Loads the list of purchasable products through RechargeUseCase and passes it, or the error, to
 * the attached RechargeView.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.view.interfaces.RechargeView;

import com.peltevan.basedomain.entity.GDProduct;
import com.peltevan.basedomain.usecase.RechargeUseCase;

import java.util.List;

import javax.inject.Inject;

public class RechargePresenter extends BaseRxLifePresenter<RechargeView> {
    /**
     * Assigned by the constructor and read by getProduct.
     */
    RechargeUseCase rechargeUseCase;

    @Inject
    public RechargePresenter(PresenterProvide presenterProvide, RechargeUseCase rechargeUseCase){
        super(presenterProvide);
        this.rechargeUseCase = rechargeUseCase;
    }

    /**
     * Here retryWhen comes before compose, so retrying applies to the raw use-case stream and
     * RxCommonTransformer wraps the retried stream once. PlayBackVideoDetailPresenter uses the
     * opposite order.
     */
    public void getProduct(){
        rechargeUseCase.getProductGD()
                .retryWhen(new RetryWithDelay(3, 1000))
                .compose(new RxCommonTransformer<List<GDProduct>>())
                .subscribe(new SimpleSafeSubscriber<List<GDProduct>>(this.getView()) {
                    @Override
                    public void onSafeNext(List<GDProduct> object) {
                        // getView() is read at delivery time, and the list is passed on as
                        // emitted, even when it is empty.
                        getView().onGetProductSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // Receives whatever error is left after the retry stage, with no logging
                        // here.
                        getView().onGetProductFail(e);
                    }
                });
    }
}
