/*
 * Binds a CreditRedeemActivity on top of ContentActivity's binding. It stores the redeem input and
 * the redeem button, and routes clicks on textMore and on that button to onClick through debounced
 * listeners. unbind clears its own fields and listeners and then calls the parent's unbind.
 */
package cn.peltevan.gacha.module.self.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.EditText;
import android.widget.TextView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.ContentActivity_ViewBinding;

/**
 * Binds its views and clicks of CreditRedeemActivity under the given source view.
 */
public class CreditRedeemActivity_ViewBinding extends ContentActivity_ViewBinding {
  private CreditRedeemActivity target;

  private View view2131298275;

  private View view2131298362;

  @UiThread
  public CreditRedeemActivity_ViewBinding(final CreditRedeemActivity target, View source) {
    // The parent binding receives the same target and source before this class looks up its own
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.etCreditRedeem = Utils.findRequiredViewAsType(source, R.id.et_credit_redeem, "field 'etCreditRedeem'", EditText.class);
    target.tvCreditRedeem = Utils.findRequiredViewAsType(source, R.id.tv_credit_redeem, "field 'tvCreditRedeem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textMore, "method 'onClick'");
    view2131298275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_credit_redeem serves as both a field and a click source; this second lookup returns the
    // same TextView stored in tvCreditRedeem.
    view = Utils.findRequiredView(source, R.id.tv_credit_redeem, "method 'onClick'");
    view2131298362 = view;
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
    CreditRedeemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCreditRedeem = null;
    target.tvCreditRedeem = null;
    view2131298275.setOnClickListener(null);
    view2131298275 = null;
    view2131298362.setOnClickListener(null);
    view2131298362 = null;

    // Called last, so the parent releases its bindings only after this class's own are cleared.
    super.unbind();
  }
}
