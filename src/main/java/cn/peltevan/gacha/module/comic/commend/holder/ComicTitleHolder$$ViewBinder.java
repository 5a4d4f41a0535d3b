package cn.peltevan.gacha.module.comic.commend.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the header's click handler and views. A missing id throws instead of leaving a field null.
 */
public class ComicTitleHolder$$ViewBinder<T extends ComicTitleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ComicTitleUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_fl, "field 'rootFl' and method 'click'");
    // rootFl and divider are typed as plain View, so no cast is needed.
    target.rootFl = view;
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click() takes no argument, so the clicked view is not passed on.
        target.click();
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv'");
    target.moreTv = (TextView) finder.castView(view, R.id.more_tv, "field 'moreTv'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    return unbinder;
  }

  protected ComicTitleUnbinder<T> createUnbinder(T target) {
    return new ComicTitleUnbinder<T>(target);
  }

  protected static class ComicTitleUnbinder<T extends ComicTitleHolder> implements Unbinder {
    private T target;

    View clickView;

    protected ComicTitleUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind() may run once per binding. A repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Clearing the listener first means a late tap cannot reach click() after titleBean's views
      // are gone.
      clickView.setOnClickListener(null);
      target.rootFl = null;
      target.titleTv = null;
      target.moreTv = null;
      target.divider = null;
    }
  }
}
