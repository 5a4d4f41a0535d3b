/*
 * Fetches a live replay by video id and forwards the result or the error to a LiveReplayView. The
 * network call runs on the io scheduler and its callbacks arrive on the Android main thread. One
 * subscription is held, so a new request cancels the previous one. detach() drops both the view
 * and any pending request.
 */
package cn.peltevan.gacha.gululive.presenters;

import com.peltevan.basedata.net.LiveApiService;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedomain.entity.Replay;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReplayPresenter {

    private LiveReplayView mView;
    private Subscription mSubscription;

    public ReplayPresenter(LiveReplayView view) {
        this.mView = view;
    }

    public void getReplay(int videoId) {
        LiveApi liveApi = LiveApiService.getApi("http://liveapi.example/", LiveApi.class);
        // Cancelling the earlier request stops a slower, older response from reaching the view
        // after a newer one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = liveApi.getLiveReplay(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Replay>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetReplayFail(e);
                    }

                    @Override
                    public void onNext(Replay replay) {
                        mView.onGetReplay(replay);
                    }
                });
    }

    public void detach() {
        // Clearing the view and unsubscribing together stops further callbacks from reaching the
        // released view.
        mView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    public interface LiveReplayView {
        void onGetReplay(Replay replay);

        void onGetReplayFail(Throwable e);
    }

}
