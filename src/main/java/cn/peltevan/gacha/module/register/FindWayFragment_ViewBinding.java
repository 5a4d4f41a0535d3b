/*
 * Binds FindWayFragment's mail and phone buttons from its root view and nulls them on unbind; no
 * click handling is set up here.
 */
package cn.peltevan.gacha.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

public class FindWayFragment_ViewBinding implements Unbinder {
  private FindWayFragment target;

  @UiThread
  public FindWayFragment_ViewBinding(FindWayFragment target, View source) {
    this.target = target;

    // Both must be Button instances with these ids in source, or construction throws.
    target.btnByMail = Utils.findRequiredViewAsType(source, R.id.btn_find_by_mail, "field 'btnByMail'", Button.class);
    target.btnByPhone = Utils.findRequiredViewAsType(source, R.id.btn_find_by_phone, "field 'btnByPhone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindWayFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnByMail = null;
    target.btnByPhone = null;
  }
}
