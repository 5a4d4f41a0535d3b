/*
 * ButterKnife binding for OnLineAdapter.ViewHolder: the constructor fills mTvName, mTvFinished and
 * mTvGb from source by ID, and unbind nulls them again. It binds no click handlers.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class OnLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnLineAdapter.ViewHolder target;

  @UiThread
  public OnLineAdapter$ViewHolder_ViewBinding(OnLineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvName'", TextView.class);
    target.mTvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'mTvFinished'", TextView.class);
    target.mTvGb = Utils.findRequiredViewAsType(source, R.id.tv_task_gb, "field 'mTvGb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvFinished = null;
    target.mTvGb = null;
  }
}
