/*
 * RxJava subscriber that sends null emissions to onError and non-null values to onSuccess.
 */
package cn.peltevan.gacha.base;

import rx.Subscriber;

public abstract class NetSubscriber<T> extends Subscriber<T> {
    public abstract void onSuccess(T e);

    @Override
    public void onNext(T data) {
        // A null item never reaches onSuccess, so subclasses can use the value without a null
        // check.
        if (data == null) {
            onError(new Exception("ApiResultModel is null"));
        } else {
            onSuccess(data);
        }
    }
}
