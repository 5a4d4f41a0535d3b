/*
 * Loads a user's home data through UserDataUseCase and passes the resulting Me, or the error, to
 * the attached MyHomeView. The request goes through RxCommonTransformer and is handled by a
 * SimpleSafeSubscriber built with the view current at call time.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.MyHomeView;

import com.peltevan.basedomain.entity.Me;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import javax.inject.Inject;

public class MyHomePresenter extends BaseRxLifePresenter<MyHomeView> {

    UserDataUseCase userDataUseCase;

    @Inject
    public MyHomePresenter(PresenterProvide presenterProvide, UserDataUseCase userDataUseCase) {
        super(presenterProvide);
        this.userDataUseCase = userDataUseCase;
    }

    public void getMyHomeInfo(int userId, int with) {
        userDataUseCase.getMyHomeInfo(userId, with)
                .compose(new RxCommonTransformer<Me>())
                .subscribe(new SimpleSafeSubscriber<Me>(getView()) {
                    @Override
                    public void onSafeNext(Me object) {
                        // getView is read again when the result arrives, so if no view is attached
                        // by then, the result is dropped.
                        MyHomeView myHomeView = getView();
                        if (myHomeView != null)
                            myHomeView.onGetMyInfoSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // On failure the error goes to onGetMyInfoFail under the same null check;
                        // nothing is retried.
                        MyHomeView myHomeView = getView();
                        if (myHomeView != null)
                            myHomeView.onGetMyInfoFail(e);
                    }
                });
    }
}
