/*
 * Wraps two RechargeUseCase calls for a GFChangeView. gfChange passes a number to the use case and
 * forwards the GFChangeResult, or the error, exactly as received. getGScore fetches a GScoreResult
 * and checks its result code before it calls the view or shows a toast.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.GFChangeView;

import com.peltevan.basedomain.entity.GFChangeResult;
import com.peltevan.basedomain.entity.GScoreResult;
import com.peltevan.basedomain.usecase.RechargeUseCase;

import javax.inject.Inject;

public class GFChangePresenter extends BaseRxLifePresenter<GFChangeView> {

    /**
     * Set once by the constructor and used by both requests.
     */
    RechargeUseCase rechargeUseCase;

    @Inject
    public GFChangePresenter(PresenterProvide presenterProvide, RechargeUseCase rechargeUseCase){
        super(presenterProvide);
        this.rechargeUseCase = rechargeUseCase;
    }

    /**
     * number goes unchanged to the use case, and no range check is made here. The result code in
     * GFChangeResult is not inspected, so the view receives the whole result and must read that
     * code itself.
     */
    public void gfChange(int number ){
        rechargeUseCase.gfChange(number)
                .compose(new RxCommonTransformer<GFChangeResult>())
                .subscribe(new SimpleSafeSubscriber<GFChangeResult>(getView()) {
                    @Override
                    public void onSafeNext(GFChangeResult object) {
                        getView().onGFChangeSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        getView().onGFChangeFail(e);
                    }
                });
    }

    public void getGScore(){
        rechargeUseCase.getGScore()
                .compose(new RxCommonTransformer<GScoreResult>())
                .subscribe(new SimpleSafeSubscriber<GScoreResult>(getView()) {
                    @Override
                    public void onSafeNext(GScoreResult object) {
                        // Only code 0 calls the view. Codes 140001 and 500 show toasts, and other
                        // codes are ignored without feedback.
                        switch (object.getResult()){
                            case 0:
                                getView().onGetGScoreSuccess(object);
                                break;
                            case 140001://请先登录
                                ToastUtil.show("请先登录");
                                break;
                            case 500://抱歉程序异常啦
                                ToastUtil.show("抱歉程序异常啦");
                                break;
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // Errors go to the view only, with no toast.
                        getView().onGetGScoreFail(e);
                    }
                });
    }
}
