/*
 * Copies the message text, login button and resend link of FindByMailSuccessFragment from its
 * inflated layout into its fields; unbind sets them back to null. A missing view or one of another
 * type makes the constructor's lookup fail. unbind can be called only once.
 */
package cn.peltevan.gacha.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class FindByMailSuccessFragment_ViewBinding implements Unbinder {
  private FindByMailSuccessFragment target;

  @UiThread
  public FindByMailSuccessFragment_ViewBinding(FindByMailSuccessFragment target, View source) {
    this.target = target;

    target.mailMsg = Utils.findRequiredViewAsType(source, R.id.find_password_by_mail_msg, "field 'mailMsg'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.jump_to_login, "field 'login'", Button.class);
    target.resendCode = Utils.findRequiredViewAsType(source, R.id.back_resend_code, "field 'resendCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindByMailSuccessFragment target = this.target;
    // A cleared target means the bindings were already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailMsg = null;
    target.login = null;
    target.resendCode = null;
  }
}
