/*
 * RxJava subscriber that forwards completion, errors and values to subclass hooks only while the
 * object given to its constructor is still reachable. It holds that object through a weak
 * reference, so once the object is collected every later event is dropped without reaching
 * onSafeNext, onSafeError or onSafeComplete.
 */
package cn.peltevan.gacha.base.rx;

import cn.peltevan.common.util.LogUtil;

import java.lang.ref.WeakReference;

import rx.Subscriber;

/**
 * <p>
 * 带 onError/onNext/onComplete 回调,即
 * 在原基础情况上,增加Activity为null的判断
 */
public abstract class SimpleSafeSubscriber<T> extends Subscriber<T> {
    WeakReference<Object> viewObject;

    public SimpleSafeSubscriber(Object object) {
        viewObject = new WeakReference<>(object);
    }

    public boolean isViewNotNull() {
        return viewObject != null && viewObject.get() != null;
    }

    public void onCompleted() {
        if (isViewNotNull()) {
            onSafeComplete();
        }
    }

    /**
     * The debug log runs for every error; the error-level log and onSafeError run only while the
     * held object is alive.
     */
    public void onError(Throwable e) {
        LogUtil.d("----onErrror is " + e);
        if (isViewNotNull()) {
            LogUtil.e("---error : " + e.getMessage());
            onSafeError(e);
        }
    }

    public void onNext(T t) {
        if (isViewNotNull()) {
            onSafeNext(t);
        }
    }

    public void onSafeComplete() {
    }

    public abstract void onSafeError(Throwable e);


    public abstract void onSafeNext(T t);
}
