/*
 * Binds a special section holder's list, title and "more" text, and sends debounced taps on the
 * "more" text to onClick on the holder. unbind first marks the binding spent, then nulls the three
 * fields and detaches the listener.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that SectionSpecialViewHolder declares with ButterKnife. */
public class SectionSpecialViewHolder_ViewBinding implements Unbinder {
  private SectionSpecialViewHolder target;

  /**
   * Lets unbind reach the view after target.mTvMore has been set to null.
   */
  private View tv_moreView;

  @UiThread
  public SectionSpecialViewHolder_ViewBinding(final SectionSpecialViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tv_moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionSpecialViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvTitle = null;
    target.mTvMore = null;

    // Removing the listener breaks the view's link to the holder captured by the anonymous
    // listener, so a reused view no longer calls into this holder.
    tv_moreView.setOnClickListener(null);
    tv_moreView = null;
  }
}
