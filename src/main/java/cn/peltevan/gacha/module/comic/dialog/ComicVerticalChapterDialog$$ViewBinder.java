package cn.peltevan.gacha.module.comic.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the dialog's fields from the source by id. findRequiredView throws if any of these ids is
 * missing from the layout.
 */
public class ComicVerticalChapterDialog$$ViewBinder<T extends ComicVerticalChapterDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ComicVerticalChapterDialog$$ViewBinder.ComicVerticalChapterDialogUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.update_tv, "field 'updateTv'");
    target.updateTv = finder.castView(view, R.id.update_tv, "field 'updateTv'");
    view = finder.findRequiredView(source, R.id.order_iv, "field 'orderIv'");
    target.orderIv = finder.castView(view, R.id.order_iv, "field 'orderIv'");
    view = finder.findRequiredView(source, R.id.order_tv, "field 'orderTv'");
    target.orderTv = finder.castView(view, R.id.order_tv, "field 'orderTv'");
    // The order row is both a field and the click target. Its view is kept on the unbinder so the
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.order_ll, "field 'orderLl' and method 'reverseChapterList'");
    target.orderLl = finder.castView(view, R.id.order_ll, "field 'orderLl'");
    viewBinding.orderLlView = view;
    // A debouncing listener ignores rapid repeat clicks, so a fast double tap does not reverse the
    // list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reverseChapterList();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return viewBinding;
  }

  protected ComicVerticalChapterDialog$$ViewBinder.ComicVerticalChapterDialogUnbinder<T> createUnbinder(T target) {
    return new ComicVerticalChapterDialog$$ViewBinder.ComicVerticalChapterDialogUnbinder<T>(target);
  }

  protected static class ComicVerticalChapterDialogUnbinder<T extends ComicVerticalChapterDialog> implements Unbinder {
    private T target;

    View orderLlView;

    protected ComicVerticalChapterDialogUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once only; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.titleTv = null;
      target.updateTv = null;
      target.orderIv = null;
      target.orderTv = null;
      // Dropping the listener stops the row from keeping the dialog reachable through the click
      // callback.
      orderLlView.setOnClickListener(null);
      target.orderLl = null;
      target.recyclerView = null;
    }
  }
}
