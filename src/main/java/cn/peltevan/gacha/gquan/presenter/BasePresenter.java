/*
 * Holds a view and an optional Rx subscription for subclasses; detaching unsubscribes any stored
 * subscription before it clears the view reference.
 */
package cn.peltevan.gacha.gquan.presenter;

import rx.Subscription;

public abstract class BasePresenter<T,V> implements Presenter<V> {

    protected Subscription mSubscription;
    protected  V mView;
    public T mModel;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }
        mView = null;
    }

}
