/*
 * Assigns ObsLevelPopWindow's four bound views from an inflated layout through Butter Knife's
 * findRequiredViewAsType, which throws if an id is missing or has the wrong type. unbind nulls
 * them again, and it may do so only once.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ObsLevelPopWindow_ViewBinding implements Unbinder {
  private ObsLevelPopWindow target;

  @UiThread
  public ObsLevelPopWindow_ViewBinding(ObsLevelPopWindow target, View source) {
    this.target = target;

    target.rbSoft = Utils.findRequiredViewAsType(source, R.id.rbSoft, "field 'rbSoft'", RadioButton.class);
    target.rbHard = Utils.findRequiredViewAsType(source, R.id.rbHard, "field 'rbHard'", RadioButton.class);
    target.rgsh = Utils.findRequiredViewAsType(source, R.id.rgsh, "field 'rgsh'", RadioGroup.class);
    target.recycleviewVideoLevel = Utils.findRequiredViewAsType(source, R.id.recycleviewVideoLevel, "field 'recycleviewVideoLevel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObsLevelPopWindow target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSoft = null;
    target.rbHard = null;
    target.rgsh = null;
    target.recycleviewVideoLevel = null;
  }
}
