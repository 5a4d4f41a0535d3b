package cn.peltevan.gacha.network;

import cn.peltevan.common.ui.toast.ToastUtil;

import rx.Observer;

/**
 * Observer of an API call: subclasses handle what they need; a failure shows the server's error
 * message (or the generic network message) as a toast unless the subclass handles it itself.
 */
public class BaseObserver<T> implements Observer<T> {

  @Override
  public void onNext(T t) {
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    ToastUtil.show(ErrorHandler.getErrorMessage(e));
  }
}
