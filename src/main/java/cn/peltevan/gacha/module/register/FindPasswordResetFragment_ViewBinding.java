/*
 * Binds FindPasswordResetFragment's two password inputs, its error tip text and its next button
 * from the root view, with no listeners; unbind nulls all four once.
 */
package cn.peltevan.gacha.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

public class FindPasswordResetFragment_ViewBinding implements Unbinder {
  private FindPasswordResetFragment target;

  @UiThread
  public FindPasswordResetFragment_ViewBinding(FindPasswordResetFragment target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing id stops the constructor with an
    // exception, leaving later fields unset.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etPwd'", EditText.class);
    target.etRetypePwd = Utils.findRequiredViewAsType(source, R.id.et_retype_password, "field 'etRetypePwd'", EditText.class);
    // tvErrorTip must be a TextView in the layout; a mismatch throws with the field name in the
    // message.
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordResetFragment target = this.target;
    // A cleared binding has a null target, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etRetypePwd = null;
    target.tvErrorTip = null;
    target.btnNext = null;
  }
}
