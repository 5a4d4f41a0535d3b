/*
 * Assigns the phone and code inputs and the send and next buttons of FindByPhoneFragment from its
 * root view. No listeners are attached here, so the fragment must wire the buttons itself, and
 * unbind only clears the four fields.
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

public class FindByPhoneFragment_ViewBinding implements Unbinder {
  private FindByPhoneFragment target;

  @UiThread
  public FindByPhoneFragment_ViewBinding(FindByPhoneFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_find_phone_num, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_find_valid_code, "field 'etCode'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.but_send_code, "field 'btnSend'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindByPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnSend = null;
    target.btnNext = null;
  }
}
