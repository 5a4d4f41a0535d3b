/*
 * Binds the sign-in holder's views and colour resources from a given root view, and clears the
 * views again on unbind. The constructor looks up three required views by id and resolves three
 * colours through the root's context. unbind may run only once: a second call finds the target
 * already null and throws.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class SignInViewHolder_ViewBinding implements Unbinder {
    private SignInViewHolder target;

    @UiThread
    public SignInViewHolder_ViewBinding(SignInViewHolder target, View source) {
        this.target = target;

        target.mLlSignkIn = Utils.findRequiredViewAsType(source, R.id.rl_sign_in, "field 'mLlSignkIn'", RelativeLayout.class);
        target.mTvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'mTvSignState'", TextView.class);
        target.mTvGb = Utils.findRequiredViewAsType(source, R.id.tv_gb, "field 'mTvGb'", TextView.class);

        // The colours are resolved once here and stored on the holder as plain int values.
        Context context = source.getContext();
        target.gray_primary = ContextCompat.getColor(context, R.color.grayc7);
        target.color_FF6180 = ContextCompat.getColor(context, R.color.color_FF6180);
        target.gray_dark = ContextCompat.getColor(context, R.color.gray66);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.mLlSignkIn = null;
        target.mTvSignState = null;
        target.mTvGb = null;
    }
}
