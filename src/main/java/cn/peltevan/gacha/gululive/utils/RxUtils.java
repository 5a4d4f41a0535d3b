package cn.peltevan.gacha.gululive.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs an RxRunnable: doInBackground on an io thread, the result to the runnable itself on the
 * main thread.
 */
public class RxUtils {

    public static <T> Subscription executeTask(RxRunnable<T> runnable) {
        return Observable.create(runnable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(runnable);
    }

    /**
     * As executeTask, started after delayMillis.
     */
    public static <T> Subscription executeTaskDelayed(RxRunnable<T> runnable, long delayMillis) {
        return Observable.create(runnable)
                .delaySubscription(delayMillis, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(runnable);
    }

    /**
     * An unsubscribed composite ends whatever is added to it, so a new one is handed back then.
     */
    public static CompositeSubscription getNewCompositeSubIfUnsubscribed(CompositeSubscription subscription) {
        if (subscription == null || subscription.isUnsubscribed()) {
            return new CompositeSubscription();
        }
        return subscription;
    }

    public static void unsubscribeIfNotNull(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
