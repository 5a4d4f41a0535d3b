/*
 * Wraps one blocking computation as both an RxJava OnSubscribe source and an Observer that relays
 * results to a listener. A subclass overrides doInBackground, and call() runs it with the stored
 * params, then either emits one value and completes or signals an error. Used as the Observer, the
 * same object passes onNext to onSuccessLoad, and both terminal events end in onComplete.
 */
package cn.peltevan.gacha.gululive.utils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class RxRunnable<T> implements Observable.OnSubscribe<T>, Observer<T> {

    private Object[] params;
    private OnLoadDataListener onLoadDataListener;

    public RxRunnable() {
    }

    public RxRunnable(Object... params) {
        this.params = params;
    }

    public RxRunnable(OnLoadDataListener onLoadDataListener) {
        this.onLoadDataListener = onLoadDataListener;
    }

    public void setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        this.onLoadDataListener = onLoadDataListener;
    }

    /**
     * The default returns null, which call() reports as an error, so a useful instance has to
     * override this.
     */
    protected T doInBackground(Object... params) throws Exception {
        return null;
    }

    public void setParams(Object... params) {
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        // A null result counts as a failure with an "empty result" exception, and any thrown
        // exception is also sent to onError rather than escaping.
        try {
            T result = doInBackground(params);
            if (result != null) {
                subscriber.onNext(result);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Exception("empty result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    @Override
    public void onCompleted() {
        if (onLoadDataListener != null) {
            onLoadDataListener.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        // On failure the listener gets the error first and then onComplete, so onComplete arrives
        // after either outcome.
        if (onLoadDataListener != null) {
            onLoadDataListener.onFailureLoad(e);
            onLoadDataListener.onComplete();
        }
    }

    @Override
    public void onNext(T t) {
        if (onLoadDataListener != null) {
            onLoadDataListener.onSuccessLoad(t);
        }
    }

    public interface OnLoadDataListener<T> {

        void onSuccessLoad(T data);

        void onFailureLoad(Throwable e);

        void onComplete();

    }

    public static class SimpleLoadDataListener<T> implements OnLoadDataListener<T> {

        @Override
        public void onSuccessLoad(T data) {

        }

        @Override
        public void onFailureLoad(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }

}
