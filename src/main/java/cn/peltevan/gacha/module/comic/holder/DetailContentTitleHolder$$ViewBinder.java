package cn.peltevan.gacha.module.comic.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds only other_tv. No click handler is wired, so the unbinder keeps no view to detach.
 */
public class DetailContentTitleHolder$$ViewBinder<T extends DetailContentTitleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    TitleViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.other_tv, "field 'otherTv'");
    target.otherTv = finder.castView(view, R.id.other_tv, "field 'otherTv'");
    return unbinder;
  }

  protected TitleViewUnbinder<T> createUnbinder(T target) {
    return new TitleViewUnbinder<>(target);
  }

  protected static class TitleViewUnbinder<T extends DetailContentTitleHolder> implements Unbinder {
    private T target;

    protected TitleViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // Nulling the field stops the holder from keeping the row's TextView.
      target.otherTv = null;
    }
  }
}
