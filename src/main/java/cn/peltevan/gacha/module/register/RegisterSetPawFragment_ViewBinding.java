/*
 * Finds the password page's clear icon, eye icon, password field and register button by id and
 * assigns them to RegisterSetPawFragment; unbind nulls them again. Each lookup fails with the
 * quoted field name if its view is missing or of another type.
 */
package cn.peltevan.gacha.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RegisterSetPawFragment_ViewBinding implements Unbinder {
  private RegisterSetPawFragment target;

  @UiThread
  public RegisterSetPawFragment_ViewBinding(RegisterSetPawFragment target, View source) {
    this.target = target;

    target.clear = Utils.findRequiredViewAsType(source, R.id.register_set_pwd_clear, "field 'clear'", ImageView.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_user_password_visiable, "field 'ivLook'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.register_set_pwd_edt, "field 'etPassword'", EditText.class);
    target.btnReg = Utils.findRequiredViewAsType(source, R.id.register_set_pwd_btn_next, "field 'btnReg'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSetPawFragment target = this.target;
    // target is nulled first, so calling unbind a second time throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;
    target.ivLook = null;
    target.etPassword = null;
    target.btnReg = null;
  }
}
