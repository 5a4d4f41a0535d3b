/*
 * Loads a page of a room's fan list through UserDataUseCase and reports the FanList, or the error,
 * to a FollowerView.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.FollowerView;

import com.peltevan.basedomain.entity.FanList;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import javax.inject.Inject;

public class FollowerPresenter extends BaseRxLifePresenter<FollowerView> {
    /**
     * Set once by the constructor from its useCase argument.
     */
    UserDataUseCase userDataUseCase;

    @Inject
    public FollowerPresenter(PresenterProvide presenterProvide, UserDataUseCase useCase){
        super(presenterProvide);
        this.userDataUseCase = useCase;
    }

    /**
     * The three arguments go unchanged to getFansList, with roomId choosing the room, and each
     * call starts a new subscription.
     */
    public void getFanList(int roomId, int pageIndex, int pageSize){
        userDataUseCase.getFansList(roomId, pageIndex, pageSize).compose(new RxCommonTransformer<FanList>())
                .subscribe(new SimpleSafeSubscriber<FanList>(getView()) {
                    @Override
                    public void onSafeNext(FanList object) {
                        // The view is read again at callback time and checked for null, so the
                        // result is dropped if the screen went away before the response arrived.
                        FollowerView followerView = getView();
                        if (followerView != null){
                            followerView.onGetFanListSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        FollowerView followerView = getView();
                        if (followerView != null){
                            followerView.onGetFanListFail(e);
                        }
                    }
                });
    }
}
