/*
 * ButterKnife binding for SetNickNameFragment. The constructor looks up the three views by id and
 * assigns them to the fragment's package-private fields, and unbind clears them again.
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

public class SetNickNameFragment_ViewBinding implements Unbinder {
  private SetNickNameFragment target;

  @UiThread
  public SetNickNameFragment_ViewBinding(SetNickNameFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the inflated layout or the view has another type; the field
    // description goes into the message.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_reg_nick_name, "field 'etNickName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_reg_expand_code, "field 'etCode'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_reg_login, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNickNameFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.etCode = null;
    target.btnLogin = null;
  }
}
