package cn.peltevan.gacha.module.comic.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.gacha.R;

/**
 * Binds the four views that ComicBaseListActivity needs. findRequiredView throws if an id is
 * missing, so every layout from getLayoutId must contain all four ids.
 */
public class ComicBaseListActivity$$ViewBinder<T extends ComicBaseListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps a reference to the target until unbind clears it.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshWidget = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'"), R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
    target.loadProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'"), R.id.load_progress, "field 'loadProgress'");
    target.emptyIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_iv, "field 'emptyIv'"), R.id.empty_iv, "field 'emptyIv'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  public static class ActivityUnbinder<T extends ComicBaseListActivity> implements Unbinder {
    private T target;
    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding is one-shot. A second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
    /**
     * After this, the activity's view fields read null. The method is protected so subclass
     * binders can clear their extra fields as well.
     */
    protected void clearViews(T target) {
      target.recyclerView = null;
      target.swipeRefreshWidget = null;
      target.loadProgress = null;
      target.emptyIv = null;
    }
  }
}
