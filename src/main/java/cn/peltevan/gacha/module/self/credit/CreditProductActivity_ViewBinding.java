/*
 * Binds a CreditProductActivity's credit screen. The constructor stores eight typed view fields
 * found under the source view and puts a debounced click listener on eight views, each forwarding
 * to target.onClick with the clicked view. unbind may run only once: it nulls the fields, then
 * detaches each listener and drops the view kept for it.
 */
package cn.peltevan.gacha.module.self.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views and clicks of CreditProductActivity under the given source view.
 */
public class CreditProductActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null marks cleared bindings.
   */
  private CreditProductActivity target;

  /**
   * Views that carry click listeners are kept in these fields only so unbind can detach them; the
   * constructor sets each one once.
   */
  private View view2131298246;

  private View view2131298353;

  private View view2131298354;

  private View view2131298355;

  private View view2131298350;

  private View view2131298275;

  private View view2131298357;

  private View view2131298356;

  @UiThread
  public CreditProductActivity_ViewBinding(final CreditProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if its id is missing under
    // source or the view is of another class; ivCreditRecharge, for example, is declared a
    // TextView, so an iv_credit_recharge that is an ImageView fails here.
    target.ivWhatG = Utils.findRequiredViewAsType(source, R.id.iv_what_g, "field 'ivWhatG'", ImageView.class);
    target.tvCreditMuch = Utils.findRequiredViewAsType(source, R.id.tv_credit_much, "field 'tvCreditMuch'", TextView.class);
    target.rlTvCreditMuch = Utils.findRequiredViewAsType(source, R.id.rl_tv_credit_much, "field 'rlTvCreditMuch'", RelativeLayout.class);
    target.ivCreditRecharge = Utils.findRequiredViewAsType(source, R.id.iv_credit_recharge, "field 'ivCreditRecharge'", TextView.class);
    target.ivCreditRedeem = Utils.findRequiredViewAsType(source, R.id.iv_credit_redeem, "field 'ivCreditRedeem'", TextView.class);
    target.ivCreditTask = Utils.findRequiredViewAsType(source, R.id.iv_credit_task, "field 'ivCreditTask'", TextView.class);
    target.tvGbiRecharge = Utils.findRequiredViewAsType(source, R.id.tv_gbi_recharge, "field 'tvGbiRecharge'", TextView.class);
    target.tvGbiShop = Utils.findRequiredViewAsType(source, R.id.tv_gbi_shop, "field 'tvGbiShop'", TextView.class);
    // btnBack and textMore get only a click listener and no activity field, but findRequiredView
    // still throws if either id is absent.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view2131298246 = view;
    // All eight listeners call the same onClick, so the activity must tell the views apart by the
    // p0 it receives; debouncing drops a click that arrives before the main thread runs the
    // re-enable posted by the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_credit_recharge was already found for its field, and this lookup returns that same view,
    // so the field and the listener refer to one object.
    view = Utils.findRequiredView(source, R.id.iv_credit_recharge, "method 'onClick'");
    view2131298353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_credit_redeem, "method 'onClick'");
    view2131298354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_credit_task, "method 'onClick'");
    view2131298355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_what_g, "method 'onClick'");
    view2131298350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textMore, "method 'onClick'");
    view2131298275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gbi_shop, "method 'onClick'");
    view2131298357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gbi_recharge, "method 'onClick'");
    view2131298356 = view;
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
    CreditProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a repeated unbind throw at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.ivWhatG = null;
    target.tvCreditMuch = null;
    target.rlTvCreditMuch = null;
    target.ivCreditRecharge = null;
    target.ivCreditRedeem = null;
    target.ivCreditTask = null;
    target.tvGbiRecharge = null;
    target.tvGbiShop = null;
    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
    view2131298353.setOnClickListener(null);
    view2131298353 = null;
    view2131298354.setOnClickListener(null);
    view2131298354 = null;
    view2131298355.setOnClickListener(null);
    view2131298355 = null;
    view2131298350.setOnClickListener(null);
    view2131298350 = null;
    view2131298275.setOnClickListener(null);
    view2131298275 = null;
    view2131298357.setOnClickListener(null);
    view2131298357 = null;
    view2131298356.setOnClickListener(null);
    view2131298356 = null;
  }
}
