/*
 * Fills ClickLoadMoreHolder's progress bar and text fields from the row view and clears them on
 * unbind. ButterKnife finds this class by the target's class name.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ClickLoadMoreHolder_ViewBinding implements Unbinder {
  private ClickLoadMoreHolder target;

  @UiThread
  public ClickLoadMoreHolder_ViewBinding(ClickLoadMoreHolder target, View source) {
    this.target = target;

    // A missing ID or a view of another type makes these lookups throw, with the quoted field name
    // in the message.
    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPbLoad'", ProgressBar.class);
    target.mTvClickLoad = Utils.findRequiredViewAsType(source, R.id.tv_click_load, "field 'mTvClickLoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickLoadMoreHolder target = this.target;
    // A second unbind throws because the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbLoad = null;
    target.mTvClickLoad = null;
  }
}
