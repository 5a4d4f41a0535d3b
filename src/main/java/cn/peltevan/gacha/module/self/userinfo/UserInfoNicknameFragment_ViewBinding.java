/*
 * Binds the nickname input and finish button of a UserInfoNicknameFragment, and sends taps on the
 * finish button to the fragment's onClick with the tapped view.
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
 * Binds its views and clicks of UserInfoNicknameFragment under the given source view.
 */
public class UserInfoNicknameFragment_ViewBinding implements Unbinder {
  private UserInfoNicknameFragment target;

  private View view2131299111;

  @UiThread
  public UserInfoNicknameFragment_ViewBinding(final UserInfoNicknameFragment target, View source) {
    this.target = target;

    View view;
    target.inputNickname = Utils.findRequiredViewAsType(source, R.id.inputNickname, "field 'inputNickname'", EditText.class);
    // The typed lookup fails at bind time if the view under btnFinish is not a Button.
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", Button.class);
    // The same id is looked up again for the listener, so btnFinish and the listener's view are
    // one view. The kept reference lets unbind detach it.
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
    UserInfoNicknameFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputNickname = null;
    target.btnFinish = null;
    view2131299111.setOnClickListener(null);
    view2131299111 = null;
  }
}
