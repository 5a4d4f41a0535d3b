package cn.peltevan.gacha.gululive.rx;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber whose callbacks do nothing; callers override the ones they need. Errors are logged.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "SimpleSubscriber";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "----onError is " + e);
    }

    @Override
    public void onNext(T t) {
    }
}
