/*
 * Polls a room's live status every five seconds and tells the attached ILiveStatus view once the
 * room reports that it is streaming. getIsLiving builds an interval stream that drops ticks after
 * release. It maps each tick to a new status request from PlayRoomUserCase and subscribes to that
 * inner request from the outer subscriber's onSafeNext. release ends polling by setting the
 * release flag and unsubscribing the stored interval subscription, which getIsLiving also
 * registers with the base class.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gululive.view.ILiveStatus;

import com.peltevan.basedomain.entity.LivingStatus;
import com.peltevan.basedomain.usecase.PlayRoomUserCase;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class LivingStatusPresenter extends BaseRxLifePresenter<ILiveStatus> {

    PlayRoomUserCase playRoomUserCase;

    @Inject
    public LivingStatusPresenter(PresenterProvide presenterProvide, PlayRoomUserCase playRoomUserCase) {
        super(presenterProvide);
        this.playRoomUserCase = playRoomUserCase;
    }

    Subscription subscription;
    private boolean release;

    public void getIsLiving(final int roomId) {
        // The first tick comes five seconds after subscribing and then every five seconds;
        // RxJava's interval emits on its computation scheduler by default, so the outer callbacks
        // run off the main thread.
        subscription = Observable.interval(5, 5, TimeUnit.SECONDS)
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        LogUtil.d("----filter release is " + release);
                        // A tick already scheduled when release sets the flag is dropped here, so
                        // no new status request starts after release.
                        return !release;
                    }
                })
                .map(new Func1<Long, Observable<LivingStatus>>() {
                    @Override
                    public Observable<LivingStatus> call(Long aLong) {
                        LogUtil.d("-----getIsLiving map ");
                        // map returns the request Observable itself without subscribing to it;
                        // nothing is requested until onSafeNext below subscribes.
                        return playRoomUserCase.getIsLiving(roomId);
                    }
                })
                .subscribe(new SimpleSafeSubscriber<Observable<LivingStatus>>(getView()) {
                    @Override
                    public void onSafeNext(Observable<LivingStatus> object) {
                        LogUtil.d("----onSafeNext Thread is " + Thread.currentThread().getName());
                        object.subscribe(new SimpleSafeSubscriber<LivingStatus>(getView()) {
                            @Override
                            public void onSafeNext(LivingStatus object) {
                                // Only a status whose getIsLive is 1 reaches the view; any other
                                // value is ignored, and polling goes on either way.
                                if (object.getIsLive() == 1) {
                                    ILiveStatus iLiveStatus = getView();
                                    if (iLiveStatus != null)
                                        iLiveStatus.onStreamingStart(object);
                                }
                            }

                            @Override
                            public void onSafeError(Throwable e) {
                                LogUtil.e("------getIsLive fail is " + e);
                            }
                        });
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        LogUtil.e("---- interVal onSendError is " + e);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void release() {
        super.release();
        release = true;
        if (subscription != null) {
            // Nulling the field makes a second release call skip the unsubscribe.
            subscription.unsubscribe();
            subscription = null;
        }
    }

}
