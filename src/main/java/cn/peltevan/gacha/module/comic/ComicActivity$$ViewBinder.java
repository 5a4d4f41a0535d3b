package cn.peltevan.gacha.module.comic;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.ComicToolBar;

import com.flyco.tablayout.SlidingTabLayout;

public class ComicActivity$$ViewBinder<T extends cn.peltevan.gacha.module.comic.ComicActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Implementation of {@link Unbinder} that invokes the {@code unbindViews} method on the
   * target.
   *
   * @param <T> The type of the target.
   */
  protected static class ViewUnbinder<T extends cn.peltevan.gacha.module.comic.ComicActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Runs at most once. A second call throws because target was already set to null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Nulling the fields drops the activity's references to these views.
     */
    protected void unbindViews(T target) {
      target.toolbar = null;
      target.tabs = null;
      target.pager = null;
    }
  }
}
