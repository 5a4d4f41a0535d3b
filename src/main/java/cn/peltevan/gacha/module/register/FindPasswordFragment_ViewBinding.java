/*
 * Binds FindPasswordFragment's account input and next button from its root view and clears them on
 * unbind; no click handling is set up here.
 */
package cn.peltevan.gacha.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

public class FindPasswordFragment_ViewBinding implements Unbinder {
  private FindPasswordFragment target;

  @UiThread
  public FindPasswordFragment_ViewBinding(FindPasswordFragment target, View source) {
    this.target = target;

    // Both ids must exist in source with the stated widget types, otherwise construction throws
    // and names the field.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_platform_account, "field 'etAccount'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordFragment target = this.target;
    // Nulling target makes a second unbind throw here rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.btnNext = null;
  }
}
