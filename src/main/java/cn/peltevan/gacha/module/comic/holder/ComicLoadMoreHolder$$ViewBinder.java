package cn.peltevan.gacha.module.comic.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the footer's progress bar and label. Neither view has a click handler, so the unbinder
 * only nulls fields.
 */
public class ComicLoadMoreHolder$$ViewBinder<T extends ComicLoadMoreHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    LoadMoreUnbinder<T> unbinder = createUnbinder(target);
    target.loadProgress = finder.castView(finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'"), R.id.load_progress, "field 'loadProgress'");
    target.loadTv = finder.castView(finder.findRequiredView(source, R.id.load_tv, "field 'loadTv'"), R.id.load_tv, "field 'loadTv'");
    return unbinder;
  }

  protected LoadMoreUnbinder<T> createUnbinder(T target) {
    return new LoadMoreUnbinder<T>(target);
  }

  protected static class LoadMoreUnbinder<T extends ComicLoadMoreHolder> implements Unbinder {
    private T target;

    protected LoadMoreUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws if called twice. target is cleared after unbinding so that a repeat call is detected.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.loadProgress = null;
      target.loadTv = null;
    }
  }
}
