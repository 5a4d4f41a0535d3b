/*
 * Drives the screen shown before a broadcast: it starts a live session, loads the live types for a
 * source type, and uploads a cover image, each through LiveUseCase. Every request passes through
 * RxCommonTransformer into a SimpleSafeSubscriber created with the current view. Each handler that
 * calls the view first checks getView() for null, so a result arriving after the view is gone is
 * dropped. The three calls share no state and may run at the same time.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.PrepareStartLiveView;

import com.peltevan.basedomain.entity.LiveType;
import com.peltevan.basedomain.entity.LivingRoomInfo;
import com.peltevan.basedomain.entity.SendCoverResult;
import com.peltevan.basedomain.usecase.LiveUseCase;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class StartLivePresenter extends BaseRxLifePresenter<PrepareStartLiveView> {

    LiveUseCase liveUseCase;

    @Inject
    public StartLivePresenter(PresenterProvide presenterProvide, LiveUseCase liveUseCase) {
        super(presenterProvide);
        this.liveUseCase = liveUseCase;
    }

    /**
     * All four arguments go to the use case unchanged; the title is typed as Object, so this
     * method accepts any value for it.
     */
    public void startLive(String cover, Object title, int livesourcetype, int typeid) {
        liveUseCase.startLive(cover, title, livesourcetype, typeid)
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<LivingRoomInfo>(getView()) {
                    @Override
                    public void onSafeNext(LivingRoomInfo startLiveInfo) {
                        // The view is read again at delivery time, since it may have been detached
                        // while the request was running.
                        if (getView() != null) {
                            getView().onStartLiveSuccess(startLiveInfo);
                        }

                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        if (getView() != null) {
                            getView().onStartLiveFail(e);
                        }
                    }
                });

    }

    public void getLiveSourceType(int livesourceType) {

        liveUseCase.getLiveTypeList(livesourceType)
                .compose(new RxCommonTransformer<List<LiveType>>())
                .subscribe(new SimpleSafeSubscriber<List<LiveType>>(getView()) {
                    @Override
                    public void onSafeNext(List<LiveType> liveTypeList) {
                        if (getView() != null) {
                            getView().onGetLiveTypeListSuccess(liveTypeList);
                            LogUtil.d("----liveType list is " + liveTypeList);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // The failure is logged before the view check, so it is recorded even when
                        // no view is attached.
                        LogUtil.e("-----getLiveSourceType list error is " + e.getMessage());
                        if (getView() != null) {
                            getView().onGetLiveTypeListFail(e);
                        }
                    }
                });
    }


    public void uploadCover(RequestBody fileBody) {
        liveUseCase.uploadCover(fileBody)
                .compose(new RxCommonTransformer<SendCoverResult>())
                .subscribe(new SimpleSafeSubscriber<SendCoverResult>(getView()) {
                    @Override
                    public void onSafeNext(SendCoverResult sendCoverResult) {
                        // Reading getView() once into a local means the null check and the
                        // callback use the same reference.
                        PrepareStartLiveView view = getView();
                        if (view != null) {
                            view.onUploadCoverSuccess(sendCoverResult);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // An upload failure is only logged; no view callback is made for it.
                        LogUtil.e("-----onUploadCoverFail is " + e);
                    }
                });
    }
}
