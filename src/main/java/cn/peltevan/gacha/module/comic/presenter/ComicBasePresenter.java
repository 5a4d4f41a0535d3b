package cn.peltevan.gacha.module.comic.presenter;

import android.util.Log;

import cn.peltevan.gacha.gquan.presenter.BasePresenter;
import cn.peltevan.gacha.mvp.Releasable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A comic screen's presenter: its requests answer on the main thread, and releasing it (when the screen
 * closes) drops the view and the request still running.
 */
public abstract class ComicBasePresenter<V> extends BasePresenter<Void, V> implements Releasable {

    @Override
    public void release() {
        detachView();
    }

    /** Runs the request; the answer goes to onResult, a failure to onFailure, while a view is attached. */
    protected <T> void request(Observable<T> call, final Action1<T> onResult) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(getClass().getSimpleName(), e.toString(), e);
                        if (mView != null) onFailure("加载数据失败");
                    }

                    @Override
                    public void onNext(T result) {
                        if (mView != null) onResult.call(result);
                    }
                });
    }

    protected void onFailure(String message) {
    }
}
