/*
 * Loads a live user's profile through UserDataUseCase and reports it to an IUerInfoView. A failed
 * request may be retried via RetryWithDelay before the result goes through RxCommonTransformer. It
 * then reaches a SimpleSafeSubscriber whose handlers check for a detached view before calling
 * back.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.view.interfaces.IUerInfoView;

import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import javax.inject.Inject;

public class UserInfoPresenter extends BaseRxLifePresenter<IUerInfoView> {

    UserDataUseCase userDataUseCase;

    @Inject
    public UserInfoPresenter(PresenterProvide presenterProvide, UserDataUseCase userDataUseCase) {
        super(presenterProvide);
        this.userDataUseCase = userDataUseCase;
    }

    public void getLiveUserInfo(int userId, int with) {
        // retryWhen sits before compose, so each retry resubscribes to the use-case observable
        // itself. The subscriber sees an error only once RetryWithDelay stops retrying.
        userDataUseCase.getLiveUserInfo(userId, with)
                .retryWhen(new RetryWithDelay(3, 1000))
                .compose(new RxCommonTransformer<LiveUserInfo>())
                .subscribe(new SimpleSafeSubscriber<LiveUserInfo>(getView()) {
                    @Override
                    public void onSafeNext(LiveUserInfo object) {
                        // A result can arrive after the view has been detached, so the callback is
                        // skipped when getView() is null.
                        if (getView() != null) {
                            getView().onGetUserInfoSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // The error path checks for a detached view.
                        if (getView() != null) {
                            getView().onGetUserInfoFail(e);
                        }
                    }
                });
    }
}
