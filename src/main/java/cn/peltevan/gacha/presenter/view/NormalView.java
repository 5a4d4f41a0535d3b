/*
 * Cache-aware view contract with a single success callback carrying a result of type T.
 */
package cn.peltevan.gacha.presenter.view;

public interface NormalView<T> extends BaseCacheView {
  void onSuccess(T o);
}
