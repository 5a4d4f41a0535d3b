/*
 * Base presenter holding a model, an attached view and one Rx subscription. detachView
 * unsubscribes that subscription and clears the view, so work finishing after detach finds mView
 * null.
 */
package cn.peltevan.gacha.presenter;

import rx.Subscription;

public abstract class BaseCachePresenter<T, V> implements Presenter<V> {

  public T mModel;

  protected V mView;

  /**
   * Only the subscription stored here at detach time is unsubscribed.
   */
  protected Subscription mSubscription;

  @Override
  public void attachView(V view) {
    mView = view;
  }

  @Override
  public void detachView() {
    if (mSubscription != null) {
      mSubscription.unsubscribe();
    }
    mView = null;
  }

}
