/*
 * Fetches a page of replay entries for the home screen and passes either the result or the error
 * back to the view. getHomeReplayList builds and subscribes the whole chain. The view is fetched
 * again when each callback fires, so a result that arrives after the view has gone is dropped.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.view.interfaces.HomeReplayView;

import com.peltevan.basedomain.entity.PlayBackBean;
import com.peltevan.basedomain.usecase.PlayBackUseCase;

import javax.inject.Inject;

public class HomeReplayPresenter extends BaseRxLifePresenter<HomeReplayView> {

    PlayBackUseCase playBackUseCase;

    @Inject
    public HomeReplayPresenter(PresenterProvide provide,
                               PlayBackUseCase playBackUseCase) {
        super(provide);
        this.playBackUseCase = playBackUseCase;
    }

    public void getHomeReplayList(String start, String reference, int index, int size) {
        // The transformer comes before retryWhen, so each retry resubscribes to the already
        // transformed chain. RetryWithDelay is given 3 and 1000.
        playBackUseCase.getReplayList(start, reference, index, size)
                .compose(new RxCommonTransformer<PlayBackBean>())
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(new SimpleSafeSubscriber<PlayBackBean>(getView()) {
                    @Override
                    public void onSafeNext(PlayBackBean object) {
                        // This reads getView again rather than using a captured reference. The
                        // null check is what lets a late result be ignored.
                        HomeReplayView homeReplayView = getView();
                        if (homeReplayView != null) {
                            homeReplayView.onGetHomeReplayListSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        HomeReplayView homeReplayView = getView();
                        if (homeReplayView != null) {
                            homeReplayView.onGetHomeReplayListFail(e);
                        }
                    }
                });
    }
}
