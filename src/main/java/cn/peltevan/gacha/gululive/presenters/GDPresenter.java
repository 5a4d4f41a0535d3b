/*
 * Fetches a GetBeanResult through RechargeUseCase.getBeans and, depending on its result code,
 * passes it to the GetGBeansView or shows a toast.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.GetGBeansView;

import com.peltevan.basedomain.entity.GetBeanResult;
import com.peltevan.basedomain.usecase.RechargeUseCase;

import javax.inject.Inject;

public class GDPresenter extends BaseRxLifePresenter<GetGBeansView> {

    RechargeUseCase rechargeUseCase;

    @Inject
    public GDPresenter(PresenterProvide presenterProvide, RechargeUseCase rechargeUseCase){
        super(presenterProvide);
        this.rechargeUseCase = rechargeUseCase;
    }

    /**
     * Only code 0 reaches the view. Codes 140001 and 500 show toasts, and any other code is
     * ignored with no feedback.
     */
    public void getGD(){
        rechargeUseCase.getBeans()
                .compose(new RxCommonTransformer<GetBeanResult>())
                .subscribe(new SimpleSafeSubscriber<GetBeanResult>(getView()) {
                    @Override
                    public void onSafeNext(GetBeanResult object) {
                        switch (object.getResult()){
                            case 0://成功
                                // The null check covers the case where the view detached before
                                // the response came back; a successful result is then dropped.
                                if (getView() != null){
                                    getView().onGetGBeansSuccess(object);
                                }
                                break;
                            case 140001:// 请先登录
                                ToastUtil.show("请先登录");
                                break;
                            case 500://抱歉,程序异常啦
                                ToastUtil.show("抱歉,程序异常啦");
                                break;
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // Failures go to the view only, without a toast, and are dropped when no
                        // view is attached.
                        if (getView() != null){
                            getView().onGetGBeansFail(e);
                        }
                    }
                });
    }
}
