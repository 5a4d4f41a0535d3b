/*
 * View contract that adds refresh-finished and load-more-finished callbacks to the cache-load
 * callback.
 */
package cn.peltevan.gacha.presenter.view;

public interface BaseListView extends BaseCacheView {
  void refreshComplete();

  void loadMoreComplete();
}
