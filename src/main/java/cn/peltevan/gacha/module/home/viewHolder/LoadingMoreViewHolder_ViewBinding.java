/*
 * Binds the progress bar and the load-more text of a list footer row into its holder, with no
 * click handling. unbind clears both fields so the holder no longer keeps the views.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that LoadingMoreViewHolder declares with ButterKnife. */
public class LoadingMoreViewHolder_ViewBinding implements Unbinder {
  private LoadingMoreViewHolder target;

  @UiThread
  public LoadingMoreViewHolder_ViewBinding(final LoadingMoreViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a ProgressBar, so a wrong footer layout
    // fails at bind time.
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mTvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'mTvLoadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbLoading = null;
    target.mTvLoadMore = null;
  }
}
