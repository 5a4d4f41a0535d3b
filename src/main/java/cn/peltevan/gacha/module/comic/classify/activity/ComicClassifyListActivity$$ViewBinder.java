package cn.peltevan.gacha.module.comic.classify.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.base.ComicBaseListActivity$$ViewBinder;

/**
 * Binder for this activity: super.bind binds the base-class views first, then the toolbar is added
 * on top.
 */
public class ComicClassifyListActivity$$ViewBinder<T extends ComicClassifyListActivity> extends ComicBaseListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // This cast holds because createUnbinder below returns this unbinder type.
    ComicClassifyListUnbinder unbinder = (ComicClassifyListUnbinder) super.bind(finder, target, source);

    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  @Override protected ComicClassifyListUnbinder<T> createUnbinder(T target) {
    return new ComicClassifyListUnbinder<>(target);
  }

  protected static class ComicClassifyListUnbinder<T extends ComicClassifyListActivity> extends ActivityUnbinder<T> {
    protected ComicClassifyListUnbinder(T target) {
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
