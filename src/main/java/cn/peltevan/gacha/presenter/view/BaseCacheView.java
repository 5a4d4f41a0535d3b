/*
 * Callback a view implements to learn that its cached data has finished loading.
 */
package cn.peltevan.gacha.presenter.view;

public interface BaseCacheView extends MvpView {
  void onLoadCacheComplete();
}
