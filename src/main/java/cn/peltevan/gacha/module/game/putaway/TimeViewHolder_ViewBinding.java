/*
 * Assigns TimeViewHolder's four view fields by id from a root view and clears them again on
 * unbind. Each lookup is required, so a layout missing one of the ids fails during binding with
 * the quoted field name in the message. unbind may run once; a second call throws
 * IllegalStateException.
 */
package cn.peltevan.gacha.module.game.putaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.Sidebar;
import cn.peltevan.gacha.R;

public class TimeViewHolder_ViewBinding implements Unbinder {
  private TimeViewHolder target;

  @UiThread
  public TimeViewHolder_ViewBinding(TimeViewHolder target, View source) {
    this.target = target;

    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mFloatView = Utils.findRequiredView(source, R.id.ll_float_ball, "field 'mFloatView'");
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSidebar'", Sidebar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any repeated call hits the check
    // above.
    this.target = null;

    target.mTvYear = null;
    target.mTvMonth = null;
    target.mFloatView = null;
    target.mSidebar = null;
  }
}
