/*
 * ButterKnife binding for DailyNewerAdapter.ViewHolder: the constructor fills its five text-view
 * fields from source by ID, and unbind nulls them again. It binds no click handlers, so the only
 * object it holds is the target.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DailyNewerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DailyNewerAdapter.ViewHolder target;

  @UiThread
  public DailyNewerAdapter$ViewHolder_ViewBinding(DailyNewerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the ID or the view is not a TextView.
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvGb = Utils.findRequiredViewAsType(source, R.id.tv_task_gb, "field 'mTvGb'", TextView.class);
    target.mTvOuqi = Utils.findRequiredViewAsType(source, R.id.tv_ouqi, "field 'mTvOuqi'", TextView.class);
    target.mTvProgressTip = Utils.findRequiredViewAsType(source, R.id.tv_progress_tip, "field 'mTvProgressTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyNewerAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTaskName = null;
    target.mTvProgress = null;
    target.mTvGb = null;
    target.mTvOuqi = null;
    target.mTvProgressTip = null;
  }
}
