/*
 * Copies the two views of FindByMailFragment from its inflated layout into the fragment's fields
 * and clears them on unbind. The constructor requires each id to be present with the expected
 * type. unbind can run only once, because it clears its own target.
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

public class FindByMailFragment_ViewBinding implements Unbinder {
  private FindByMailFragment target;

  @UiThread
  public FindByMailFragment_ViewBinding(FindByMailFragment target, View source) {
    this.target = target;

    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_verify_mail, "field 'etMail'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send_mail, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindByMailFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMail = null;
    target.btnSend = null;
  }
}
