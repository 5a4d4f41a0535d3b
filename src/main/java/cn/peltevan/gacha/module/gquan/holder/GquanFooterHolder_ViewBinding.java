/*
 * Binds GquanFooterHolder's spinner and text fields to required views by id, failing at
 * construction if either is missing or of another type, and clears both in unbind.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GquanFooterHolder_ViewBinding implements Unbinder {
  private GquanFooterHolder target;

  @UiThread
  public GquanFooterHolder_ViewBinding(GquanFooterHolder target, View source) {
    this.target = target;

    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'loadProgress'", ProgressBar.class);
    target.tipLoad = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tipLoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GquanFooterHolder target = this.target;
    // unbind works only once: the target reference is dropped before its fields are cleared, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadProgress = null;
    target.tipLoad = null;
  }
}
