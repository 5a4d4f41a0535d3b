/*
 * Binds the signature input and the finish button of a UserInfoSignatureFragment, and wires the
 * button's taps to the fragment's onClick with the tapped view.
 */
package cn.peltevan.gacha.module.self.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class UserInfoSignatureFragment_ViewBinding implements Unbinder {
  private UserInfoSignatureFragment target;

  private View btnFinishView;

  @UiThread
  public UserInfoSignatureFragment_ViewBinding(final UserInfoSignatureFragment target, View source) {
    this.target = target;

    View view;
    target.inputSignature = Utils.findRequiredViewAsType(source, R.id.inputSignature, "field 'inputSignature'", EditText.class);
    // One lookup serves both roles. The view is found once and cast to TextView for the field, and
    // that same view gets the listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", TextView.class);
    btnFinishView = view;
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

    // The listener is removed after the fields are cleared, which drops its hold on the fragment.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
