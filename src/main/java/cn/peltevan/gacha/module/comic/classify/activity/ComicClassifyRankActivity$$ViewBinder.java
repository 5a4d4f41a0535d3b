package cn.peltevan.gacha.module.comic.classify.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.base.ComicBaseListActivity$$ViewBinder;

/**
 * Binder for this activity: super.bind binds the base-class views first, then the toolbar is added
 * on top.
 */
public class ComicClassifyRankActivity$$ViewBinder<T extends ComicClassifyRankActivity> extends ComicBaseListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // This cast holds because createUnbinder below returns this unbinder type.
    ComicClassifyRankUnbinder unbinder = (ComicClassifyRankUnbinder) super.bind(finder, target, source);

    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  @Override protected ComicClassifyRankUnbinder<T> createUnbinder(T target) {
    return new ComicClassifyRankUnbinder<>(target);
  }

  protected static class ComicClassifyRankUnbinder<T extends ComicClassifyRankActivity> extends ActivityUnbinder<T> {
    protected ComicClassifyRankUnbinder(T target) {
      super(target);
    }

    /**
     * Base views are cleared first, then the toolbar, so no view reference outlives unbind.
     */
    @Override protected void clearViews(T target) {
      super.clearViews(target);

      target.toolbar = null;
    }
  }
}
