package cn.peltevan.gacha.module.comic.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Fills six view fields and routes taps on order_ll to orderClick().
 */
public class DetailContentUpdateHolder$$ViewBinder<T extends DetailContentUpdateHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    UpdateViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_rl, "field 'rootRl'");
    target.rootRl = finder.castView(view, R.id.root_rl, "field 'rootRl'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.update_tv, "field 'updateTv'");
    target.updateTv = finder.castView(view, R.id.update_tv, "field 'updateTv'");
    view = finder.findRequiredView(source, R.id.order_ll, "field 'orderLl' and method 'orderClick'");
    target.orderLl = finder.castView(view, R.id.order_ll, "field 'orderLl'");
    // This captures the order_ll view before the variable is reused for order_iv and order_tv.
    // Moving those lookups above this line would record the wrong view.
    unbinder.clickView = view;
    // Repeat taps are debounced, so a quick double tap flips the order once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.order_iv, "field 'orderIv'");
    target.orderIv = finder.castView(view, R.id.order_iv, "field 'orderIv'");
    view = finder.findRequiredView(source, R.id.order_tv, "field 'orderTv'");
    target.orderTv = finder.castView(view, R.id.order_tv, "field 'orderTv'");
    return unbinder;
  }

  protected UpdateViewUnbinder<T> createUnbinder(T target) {
    return new UpdateViewUnbinder<>(target);
  }

  protected static class UpdateViewUnbinder<T extends DetailContentUpdateHolder> implements Unbinder {
    private T target;

    View clickView;

    protected UpdateViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is single-use; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.rootRl = null;
      target.titleTv = null;
      target.updateTv = null;
      // Detaching the listener drops its reference to the holder. The view is reached through
      // clickView, since orderLl is nulled just after.
      clickView.setOnClickListener(null);
      target.orderLl = null;
      target.orderIv = null;
      target.orderTv = null;
    }
  }
}
