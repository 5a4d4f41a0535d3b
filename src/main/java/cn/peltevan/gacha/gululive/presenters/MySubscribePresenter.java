/*
 * Requests one page of the users a given user follows and reports the FanList, or the error, to
 * the attached SubscribedUserView. getFollowingList subscribes right away. The data reaches the
 * view only through the callbacks, and the method's Observable return value is null on every call.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.SubscribedUserView;

import com.peltevan.basedomain.entity.FanList;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import javax.inject.Inject;

import rx.Observable;

public class MySubscribePresenter extends BaseRxLifePresenter<SubscribedUserView> {

    UserDataUseCase userDataUseCase;

    @Inject
    public MySubscribePresenter(PresenterProvide presenterProvide, UserDataUseCase userDataUseCase) {
        super(presenterProvide);
        this.userDataUseCase = userDataUseCase;
    }

    public Observable<FanList> getFollowingList(int userId, int pageIndex, int pageSize) {
        // userId, pageIndex and pageSize pass unchanged to the use case, so their ranges are the
        // use case's to check.
        userDataUseCase.getFollowingList(userId, pageIndex, pageSize)
                .compose(new RxCommonTransformer<FanList>())
                .subscribe(new SimpleSafeSubscriber<FanList>(getView()) {
                    @Override
                    public void onSafeNext(FanList object) {
                        // The view is fetched again at delivery time; if none is attached then,
                        // the page is dropped.
                        SubscribedUserView subscribedUserView = getView();
                        if (subscribedUserView != null)
                            subscribedUserView.onGetFollowListSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        SubscribedUserView subscribedUserView = getView();
                        // An error reaches onGetFollowListFail under the same check and is not
                        // retried.
                        if (subscribedUserView != null)
                            subscribedUserView.onGetFollowListFail(e);
                    }
                });
        return null;
    }
}
