/*
 * Binds RechargeResultFragment's icon and result text views by id and nulls them in unbind, which
 * throws if it is called a second time.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RechargeResultFragment_ViewBinding implements Unbinder {
  private RechargeResultFragment target;

  @UiThread
  public RechargeResultFragment_ViewBinding(RechargeResultFragment target, View source) {
    this.target = target;

    target.ivOperateIcon = Utils.findRequiredViewAsType(source, R.id.iv_operate_icon, "field 'ivOperateIcon'", ImageView.class);
    target.tvOperateResult = Utils.findRequiredViewAsType(source, R.id.tv_operate_result, "field 'tvOperateResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOperateIcon = null;
    target.tvOperateResult = null;
  }
}
