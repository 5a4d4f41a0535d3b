/*
 * Base for list screens, adding a page size and two state flags to the cache presenter. Subclasses
 * fetch pages through fetchData.
 */
package cn.peltevan.gacha.presenter;

import cn.peltevan.gacha.presenter.view.BaseListView;

public abstract class BaseListPresenter<T, V extends BaseListView> extends BaseCachePresenter<T, V> {

  /**
   * Items requested per page by subclasses.
   */
  protected static final int PAGE_COUNT = 20;

  /**
   * Public flags that nothing in this class sets or reads. Subclasses and callers keep them.
   */
  public boolean isRunning;

  public boolean isEmptyList;

  public abstract void fetchData(boolean isPullDown, int id);

}
