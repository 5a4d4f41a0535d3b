/*
 * Observer that keeps the base class's error and completion handling and then passes the same
 * events to an IView, so a screen can react to the end of a request.
 */
package cn.peltevan.gacha.network;

import cn.peltevan.common.base.IView;

public class BaseViewObserver<T> extends BaseObserver<T> {

  /**
   * Set once by the constructor and never checked for null, so a non-null view must be passed.
   */
  private IView mView;
  public BaseViewObserver(IView view) {
    mView = view;
  }

  @Override
  public void onError(Throwable e) {
    // The base handling runs first, and only then is the view told.
    super.onError(e);
    mView.onError(e);
  }

  @Override
  public void onCompleted() {
    super.onCompleted();
    mView.onCompleted();
  }

}
