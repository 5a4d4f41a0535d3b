/*
 * Ends a live stream through StreamingUseCase and reports the outcome both to the EndLiveView and
 * to the caller through the returned Observable.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.EndLiveView;

import com.peltevan.basedomain.entity.EndLiveBean;
import com.peltevan.basedomain.usecase.StreamingUseCase;

import javax.inject.Inject;

import rx.Observable;

public class EndLivePresenter extends BaseRxLifePresenter<EndLiveView> {
    StreamingUseCase streamingUseCase;

    @Inject
    public EndLivePresenter(PresenterProvide provide, StreamingUseCase streamingUseCase) {
        super(provide);
        this.streamingUseCase = streamingUseCase;
    }

    /**
     * The subscription here reports to the EndLiveView through onEndLiveSuccess or onEndLiveFail,
     * skipping the call when the view is gone. The returned Observable replays the result of the
     * same endLive call.
     */
    public Observable<EndLiveBean> endLive(int isSave, int maxOnlineCount, int liveSourceType, int reason, String reasonDesp) {
        // cache() makes the endLive request run only once. The internal subscription below
        // triggers it, and a caller that subscribes to the returned Observable gets the stored
        // item or error without sending a second end request.
        Observable<EndLiveBean> endLiveObservable = streamingUseCase.endLive(isSave, maxOnlineCount, liveSourceType, reason, reasonDesp).cache();
        // Only this internal subscription goes through RxCommonTransformer. The returned
        // Observable is the cached one without that transform, so callers apply their own
        // threading.
        endLiveObservable
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSafeSubscriber<EndLiveBean>(getView()) {
                    @Override
                    public void onSafeNext(EndLiveBean object) {
                        EndLiveView endLiveView = getView();
                        if (endLiveView!=null)endLiveView.onEndLiveSuccess(object);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        EndLiveView endLiveView = getView();
                        if (endLiveView!=null)endLiveView.onEndLiveFail(e);
                    }
                });
        return endLiveObservable;
    }
}
