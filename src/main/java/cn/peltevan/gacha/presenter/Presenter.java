/*
 * Contract for binding a presenter to its view and releasing it when the view goes away.
 */
package cn.peltevan.gacha.presenter;

public interface Presenter<V> {

  void attachView(V view);

  void detachView();

}
