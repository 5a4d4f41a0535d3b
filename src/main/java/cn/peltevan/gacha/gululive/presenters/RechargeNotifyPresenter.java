/*
 * Reports a recharge order's client-side result through RechargeUseCase and reduces the response
 * to a true or false outcome for the attached PayResultView.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.PayResultView;

import com.peltevan.basedomain.usecase.RechargeUseCase;

import javax.inject.Inject;

public class RechargeNotifyPresenter extends BaseRxLifePresenter<PayResultView> {
    RechargeUseCase rechargeUseCase;

    @Inject
    public RechargeNotifyPresenter(PresenterProvide presenterProvide,RechargeUseCase rechargeUseCase){
        super(presenterProvide);
        this.rechargeUseCase = rechargeUseCase;
    }

    /**
     * orderId and result are passed to the use case unchanged, and the outcome reaches the view
     * asynchronously.
     */
    public void rechargeClientNotfiy(int orderId, String result){
        rechargeUseCase.rechargeClientNotfiy(orderId, result)
                .compose(new RxCommonTransformer<String>())
                .subscribe(new SimpleSafeSubscriber<String>(this.getView()) {
                    @Override
                    public void onSafeNext(String object) {
                        // The emitted String is ignored. Each emission, whatever its content,
                        // calls onPayResult(true).
                        PayResultView payResultView = getView();
                        if(payResultView != null){
                            payResultView.onPayResult(true);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // Any error, of any type, becomes onPayResult(false), and the Throwable
                        // itself is not passed on.
                        PayResultView payResultView = getView();
                        if(payResultView!= null){
                            payResultView.onPayResult(false);
                        }
                    }
                });
    }
}
