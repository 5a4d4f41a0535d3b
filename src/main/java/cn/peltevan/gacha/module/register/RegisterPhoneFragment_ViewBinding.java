/*
 * Looks up the four views of RegisterPhoneFragment by id in the inflated layout and stores them on
 * the fragment, then clears those fields again on unbind. A missing id or a wrong view type fails
 * inside findRequiredViewAsType, which is given the field name for its message.
 */
package cn.peltevan.gacha.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RegisterPhoneFragment_ViewBinding implements Unbinder {
  private RegisterPhoneFragment target;

  @UiThread
  public RegisterPhoneFragment_ViewBinding(RegisterPhoneFragment target, View source) {
    this.target = target;

    target.phoneNumEdt = Utils.findRequiredViewAsType(source, R.id.register_by_phone_number, "field 'phoneNumEdt'", EditText.class);
    target.userProtocol = Utils.findRequiredViewAsType(source, R.id.register_by_phone_user_protocol, "field 'userProtocol'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.register_by_phone_clear, "field 'clear'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.register_by_phone_btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPhoneFragment target = this.target;
    // A second unbind throws because the first one nulls target. Nulling the fragment's fields
    // drops its references to the views of the destroyed layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumEdt = null;
    target.userProtocol = null;
    target.clear = null;
    target.btnNext = null;
  }
}
