/*
 * Requests a payment order from RechargeUseCase and sends the single outcome to the attached
 * PayView. The use case comes in through the constructor. generateOrder builds the stream, passes
 * it through RxCommonTransformer, and subscribes with a SimpleSafeSubscriber that is built from
 * the view held at call time.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.PayView;

import com.peltevan.basedomain.entity.PayOrder;
import com.peltevan.basedomain.usecase.RechargeUseCase;

import javax.inject.Inject;

public class PayPresenter extends BaseRxLifePresenter<PayView> {
    /**
     * Set once by the constructor and read by generateOrder on every order request.
     */
    RechargeUseCase rechargeUseCase;

    @Inject
    public PayPresenter(PresenterProvide presenterProvide, RechargeUseCase rechargeUseCase) {
        super(presenterProvide);
        this.rechargeUseCase = rechargeUseCase;
    }

    /**
     * All six arguments go to the use case unchanged and in the same order. The Subscription
     * returned by subscribe is discarded.
     */
    public void generateOrder(String productId, int ruleId, String appVer, String ik, String bk, String lk){
        rechargeUseCase.generateOrder(productId, ruleId, appVer, ik, bk, lk)
                .compose(new RxCommonTransformer<PayOrder>())
                .subscribe(new SimpleSafeSubscriber<PayOrder>(this.getView()) {

                    @Override
                    public void onSafeNext(PayOrder object) {
                        // The view is looked up again when the order arrives rather than reused
                        // from subscribe time. The null check skips the callback when no view is
                        // attached by then.
                        PayView payView = getView();
                        if (payView != null) {
                            payView.onGenerateOrderSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // Uses the same lookup and null check as the success path, so a failure
                        // with no attached view is dropped without notice.
                        PayView payView = getView();
                        if (payView != null) {
                            payView.onGenerateOrderFail(e);
                        }
                    }
                });
    }


}
