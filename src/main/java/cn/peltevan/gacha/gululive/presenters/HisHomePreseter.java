/*
 * Requests another user's home data through UserDataUseCase and forwards the He result or the
 * error to a HisHomeView. It differs from HisHomePresenter only in taking no limit from the
 * caller.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.HisHomeView;

import com.peltevan.basedomain.entity.He;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import javax.inject.Inject;

public class HisHomePreseter extends BaseRxLifePresenter<HisHomeView> {
    UserDataUseCase userDataUseCase;

    @Inject
    public HisHomePreseter(PresenterProvide presenterProvide, UserDataUseCase userDataUseCase) {
        super(presenterProvide);
        this.userDataUseCase = userDataUseCase;
    }

    public void getHisHomeInfo(int hisId) {
        // 15 is always passed as the limit argument, so callers cannot change it. The callbacks
        // use getView() without a null check, so a view must be attached when the result or error
        // arrives.
        userDataUseCase.getHisHomeInfo(hisId, 15).compose(new RxCommonTransformer<>()).subscribe(new SimpleSafeSubscriber<He>(getView()) {
            @Override
            public void onSafeNext(He object) {
                getView().onGetHisHomeSuccess(object);
            }

            @Override
            public void onSafeError(Throwable e) {
                getView().onGetHisHomeFail(e);
            }
        });

    }
}
