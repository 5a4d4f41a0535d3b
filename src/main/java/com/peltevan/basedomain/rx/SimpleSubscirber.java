package com.peltevan.basedomain.rx;

import rx.Subscriber;

/**
 * A subscriber that does nothing by default, to override only what is needed.
 */
public class SimpleSubscirber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
    }
}
