/*
 * Once tickProgress is called, calls onTick on the attached IVideoPlayProgress view every second
 * on the main thread, and onTickError if the timer stream fails. The view does the actual reading
 * of the player position. The subscription is also handed to the base presenter through
 * addSubscription.
 */
package cn.peltevan.gacha.gululive.components;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gululive.presenters.BaseRxLifePresenter;
import cn.peltevan.gacha.gululive.view.interfaces.IVideoPlayProgress;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Drives the progress of a replay: once a second it asks the view to read the player position.
 */
public class VideoPlayBackHelper extends BaseRxLifePresenter<IVideoPlayProgress> {

    private Subscription tickSubscription;

    @Inject
    public VideoPlayBackHelper(PresenterProvide presenterProvide) {
        super(presenterProvide);
    }

    /**
     * Starts the ticks; a second call replaces the running ones. They end with release or
     * detachView.
     */
    public void tickProgress() {
        // Drops any running timer first; otherwise two interval streams would overlap and the view
        // would get two ticks per second.
        if (tickSubscription != null) {
            tickSubscription.unsubscribe();
        }
        // The first tick fires one second after the call, not immediately. Interval runs on a
        // background scheduler, so observeOn moves each tick onto the UI thread before the view is
        // touched.
        tickSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        IVideoPlayProgress view = getView();
                        // The view may have been detached between ticks, so a missing view just
                        // skips that tick.
                        if (view != null) {
                            view.onTick();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        IVideoPlayProgress view = getView();
                        if (view != null) {
                            view.onTickError();
                        }
                    }
                });
        addSubscription(tickSubscription);
    }
}
