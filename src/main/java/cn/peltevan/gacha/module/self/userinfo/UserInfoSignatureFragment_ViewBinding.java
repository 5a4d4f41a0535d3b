/*
 * Binds the signature input and finish button of this package's UserInfoSignatureFragment, and
 * routes taps on the finish button to its onClick with the tapped view.
 */
package cn.peltevan.gacha.module.self.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.Button;
import android.widget.EditText;
import cn.peltevan.gacha.R;

/**
 * Binds its views and clicks of UserInfoSignatureFragment under the given source view.
 */
public class UserInfoSignatureFragment_ViewBinding implements Unbinder {
  private UserInfoSignatureFragment target;

  private View view2131299111;

  @UiThread
  public UserInfoSignatureFragment_ViewBinding(final UserInfoSignatureFragment target, View source) {
    this.target = target;

    View view;
    target.inputSignature = Utils.findRequiredViewAsType(source, R.id.inputSignature, "field 'inputSignature'", EditText.class);
    // The button must be a Button here; otherwise the typed lookup throws IllegalStateException at
    // bind time.
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", Button.class);
    // Looking up btnFinish again yields the same view as the field; keeping it lets unbind remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onClick'");
    view2131299111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoSignatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSignature = null;
    target.btnFinish = null;
    // Removing the listener after the fields are cleared drops its reference to the fragment.
    view2131299111.setOnClickListener(null);
    view2131299111 = null;
  }
}
