/*
 * Wires the four views of the verification-code layout into RegisterValidCodeFragment's fields by
 * id, and clears those fields again on unbind.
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
import cn.peltevan.gacha.module.widget.PswText;

public class RegisterValidCodeFragment_ViewBinding implements Unbinder {
    private RegisterValidCodeFragment target;

    @UiThread
    public RegisterValidCodeFragment_ViewBinding(RegisterValidCodeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with this id is missing or has another type,
        // naming the field in the message.
        target.codeMsg = Utils.findRequiredViewAsType(source, R.id.register_valid_code_msg, "field 'codeMsg'", TextView.class);
        target.passEdt = Utils.findRequiredViewAsType(source, R.id.register_valid_code_password, "field 'passEdt'", PswText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.register_valid_code_btn_next, "field 'btnNext'", Button.class);
        target.countdown = Utils.findRequiredViewAsType(source, R.id.register_valid_code_countdown, "field 'countdown'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisterValidCodeFragment target = this.target;
        // A second unbind fails fast; target is cleared before the fields so the binding cannot be
        // reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.codeMsg = null;
        target.passEdt = null;
        target.btnNext = null;
        target.countdown = null;
    }
}
