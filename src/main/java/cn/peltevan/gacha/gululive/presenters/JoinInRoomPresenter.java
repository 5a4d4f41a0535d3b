/*
 * Joins a streaming room and loads a user's live profile, reporting both to a JoinRoomView. In
 * both chains retryWhen sits before the common transformer. Each callback reads getView again and
 * skips the call when it is null, so results arriving after the view leaves are dropped.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.view.interfaces.JoinRoomView;

import com.peltevan.basedomain.entity.JoinInRoom;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.usecase.StreamingUseCase;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import javax.inject.Inject;

public class JoinInRoomPresenter extends BaseRxLifePresenter<JoinRoomView> {
    StreamingUseCase streamingUseCase;
    UserDataUseCase userDataUseCase;

    @Inject
    public JoinInRoomPresenter(PresenterProvide provide,
                               StreamingUseCase streamingUseCase,
                               UserDataUseCase userDataUseCase) {
        super(provide);
        this.streamingUseCase = streamingUseCase;
        this.userDataUseCase = userDataUseCase;
    }

    public void joinInRoom(int id) {
        // Because retryWhen comes before compose, a retry resubscribes only to the source join
        // request. Errors raised in the transformed part are not retried.
        streamingUseCase.joinInRoom(id)
                .retryWhen(new RetryWithDelay(3, 1000))
                .compose(new RxCommonTransformer<JoinInRoom>())
                .subscribe(new SimpleSafeSubscriber<JoinInRoom>(getView()) {
                    @Override
                    public void onSafeNext(JoinInRoom object) {
                        if (getView() != null) {
                            getView().onJoinInRoomSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param userId 需要获取用户的id
     */
    public void getLiveUserInfo(int userId, int withActor) {
        userDataUseCase.getLiveUserInfo(userId, withActor)
                .retryWhen(new RetryWithDelay(3, 1000))
                .compose(new RxCommonTransformer<LiveUserInfo>())
                .subscribe(new SimpleSafeSubscriber<LiveUserInfo>(getView()) {
                    @Override
                    public void onSafeNext(LiveUserInfo object) {
                        if (getView() != null) {
                            // userId 0 routes to onGetMeUserInfoSuccess, while any other id, such
                            // as 42, routes to onGetUserInfoSuccess. Both kinds of failure share
                            // onGetUserInfoFail.
                            if (userId == 0) {
                                getView().onGetMeUserInfoSuccess(object);
                            } else {
                                getView().onGetUserInfoSuccess(object);
                            }
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // The lambda uses the captured userId and withActor only for routing and
                        // the request. The view is looked up fresh for the failure callback as
                        // well.
                        if (getView() != null) {
                            getView().onGetUserInfoFail(e);
                        }
                    }
                });

    }

}
