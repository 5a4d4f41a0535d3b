package cn.peltevan.gacha.module.comic.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Wires the chapter dialog's views, and the close and reorder handlers, onto the target. Returns
 * an Unbinder that clears them.
 */
public class ComicHorizontalChapterDialog$$ViewBinder<T extends cn.peltevan.gacha.module.comic.dialog.ComicHorizontalChapterDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ComicHorizontalChapterDialog$$ViewBinder.HorizontalChapterUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Required view. A missing empty_space id throws, with this description in the message.
    view = finder.findRequiredView(source, R.id.empty_space, "field 'emptySpace' and method 'emptySpace'");
    target.emptySpace = view;
    viewBinding.emptySpaceView = view;
    // The debouncing listener ignores a repeat click before the first is handled, so one tap
    // closes the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emptySpace();
      }
    });
    // Plain field bindings with no click handler, so the Unbinder only nulls these fields.
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.updateTv = finder.castView(finder.findRequiredView(source, R.id.update_tv, "field 'updateTv'"), R.id.update_tv, "field 'updateTv'");
    target.orderIv = finder.castView(finder.findRequiredView(source, R.id.order_iv, "field 'orderIv'"), R.id.order_iv, "field 'orderIv'");
    target.orderTv = finder.castView(finder.findRequiredView(source, R.id.order_tv, "field 'orderTv'"), R.id.order_tv, "field 'orderTv'");
    view = finder.findRequiredView(source, R.id.order_ll, "field 'orderLl' and method 'reverseChapterList'");
    target.orderLl = finder.castView(view, R.id.order_ll, "field 'orderLl'");
    viewBinding.orderLlView = view;
    // A debounced click on order_ll reverses the list. A fast double tap flips it once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reverseChapterList();
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    return viewBinding;
  }

  protected HorizontalChapterUnbinder<T> createUnbinder(T target) {
    return new HorizontalChapterUnbinder<T>(target);
  }

  /**
   * Holds the two views that got click listeners, so unbind can detach them.
   */
  protected static class HorizontalChapterUnbinder<T extends cn.peltevan.gacha.module.comic.dialog.ComicHorizontalChapterDialog> implements Unbinder {
    private T target;

    View emptySpaceView;

    View orderLlView;

    protected HorizontalChapterUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Listeners are detached before the fields are nulled. After this the views no longer
      // reference the dialog.
      emptySpaceView.setOnClickListener(null);
      target.emptySpace = null;
      target.titleTv = null;
      target.updateTv = null;
      target.orderIv = null;
      target.orderTv = null;
      orderLlView.setOnClickListener(null);
      target.orderLl = null;
      target.recyclerView = null;
    }
  }
}
