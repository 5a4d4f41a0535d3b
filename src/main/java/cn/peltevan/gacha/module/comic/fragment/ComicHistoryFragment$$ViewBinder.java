package cn.peltevan.gacha.module.comic.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListFragment$$ViewBinder;

/**
 * The base binder binds its own fields. This binder adds the empty-panel, tip and title views on
 * top.
 */
public class ComicHistoryFragment$$ViewBinder<T extends ComicHistoryFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if super.bind returns the object made by createUnbinder below.
    HistoryFragmentUnbinder<T> unbinder = (HistoryFragmentUnbinder<T>)super.bind(finder, target, source);
    target.favoriteEmpty = finder.findRequiredView(source, R.id.favorite_empty_fl, "field 'favoriteEmpty'");
    target.tipTv = finder.castView(finder.findRequiredView(source, R.id.tip_tv, "field 'tipTv'"), R.id.tip_tv, "field 'tipTv'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    return unbinder;
  }

  @Override
  protected HistoryFragmentUnbinder<T> createUnbinder(T target) {
    return new HistoryFragmentUnbinder<T>(target);
  }

  protected static class HistoryFragmentUnbinder<T extends ComicHistoryFragment> extends BaseListFragmentUnbinder<T> {
    protected HistoryFragmentUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      super.unbindViews(target);
      target.favoriteEmpty = null;
      target.tipTv = null;
      target.titleTv = null;
    }
  }
}
