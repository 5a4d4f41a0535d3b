/*
 * Binds the three views of a credit recharge row to the fields of CreditRechargeAdapter.ViewHolder
 * and routes taps on the row's LinearLayout to the holder's onClick. The constructor runs first,
 * on the UI thread, with the inflated row as source. unbind then nulls the same fields and
 * detaches the listener, and it may run only once.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class CreditRechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private CreditRechargeAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View llItemCreditCreditsView;

  @UiThread
  public CreditRechargeAdapter$ViewHolder_ViewBinding(final CreditRechargeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so the row
    // layout must contain all three ids.
    target.tv_item_credit_credits = Utils.findRequiredViewAsType(source, R.id.item_credit_credits, "field 'tv_item_credit_credits'", TextView.class);
    target.tv_item_credit_amounts = Utils.findRequiredViewAsType(source, R.id.item_credit_amounts, "field 'tv_item_credit_amounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_credit_credits, "field 'll_item_credit_credits' and method 'onClick'");
    target.ll_item_credit_credits = Utils.castView(view, R.id.ll_item_credit_credits, "field 'll_item_credit_credits'", LinearLayout.class);
    llItemCreditCreditsView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap yields one onClick.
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
    CreditRechargeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_credit_credits = null;
    target.tv_item_credit_amounts = null;
    target.ll_item_credit_credits = null;

    llItemCreditCreditsView.setOnClickListener(null);
    llItemCreditCreditsView = null;
  }
}
