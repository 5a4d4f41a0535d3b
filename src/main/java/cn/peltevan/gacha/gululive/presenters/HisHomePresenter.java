/*
 * Loads another user's home data through UserDataUseCase and hands the He result or the error to
 * the HisHomeView. getHisHomeInfo passes hisId and limit through unchanged, applies
 * RxCommonTransformer and subscribes with a SimpleSafeSubscriber.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.HisHomeView;

import com.peltevan.basedomain.entity.He;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import javax.inject.Inject;

public class HisHomePresenter extends BaseRxLifePresenter<HisHomeView> {
    UserDataUseCase userDataUseCase;

    @Inject
    public HisHomePresenter(PresenterProvide presenterProvide, UserDataUseCase userDataUseCase) {
        super(presenterProvide);
        this.userDataUseCase = userDataUseCase;
    }

    public void getHisHomeInfo(int hisId, int limit) {
        userDataUseCase.getHisHomeInfo(hisId, limit)
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<He>(getView()) {
                    @Override
                    public void onSafeNext(He object) {
                        // Neither callback checks the view for null, so getView() must still
                        // return a view when the response or error arrives.
                        getView().onGetHisHomeSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        getView().onGetHisHomeFail(e);
                    }
                });
    }


}
