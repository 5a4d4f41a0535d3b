/*
 * Connects CreditRechargeActivity's annotated fields to views found under a root view and routes
 * the recharge button's clicks to the activity's onClick. The superclass constructor and unbind
 * handle the bindings of ContentActivity itself. unbind clears every field and the click listener,
 * and it may run only once per binding.
 */
package cn.peltevan.gacha.module.self.credit;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;

public class CreditRechargeActivity_ViewBinding extends ContentActivity_ViewBinding {
    private CreditRechargeActivity target;

    /**
     * The recharge button is kept here so unbind can remove its click listener.
     */
    private View view2131298094;

    @UiThread
    public CreditRechargeActivity_ViewBinding(CreditRechargeActivity target) {
        // With no root given, the window's decor view is searched, which contains the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditRechargeActivity_ViewBinding(CreditRechargeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.widgetCHeader = Utils.findRequiredViewAsType(source, R.id.widget_c_header, "field 'widgetCHeader'", RelativeLayout.class);
        target.tvCreditMuch = Utils.findRequiredViewAsType(source, R.id.tv_credit_much, "field 'tvCreditMuch'", TextView.class);
        target.gvCreditProduct = Utils.findRequiredViewAsType(source, R.id.gv_credit_product, "field 'gvCreditProduct'", RecyclerView.class);
        target.tvCreditPayMuch = Utils.findRequiredViewAsType(source, R.id.tv_credit_pay_much, "field 'tvCreditPayMuch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_now_recharge, "field 'tvNowRecharge' and method 'onClick'");
        target.tvNowRecharge = Utils.castView(view, R.id.tv_now_recharge, "field 'tvNowRecharge'", TextView.class);
        view2131298094 = view;
        // DebouncingOnClickListener ignores further clicks arriving right after one it has
        // handled, which limits duplicate recharge starts from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final CreditRechargeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.widgetCHeader = null;
        target.tvCreditMuch = null;
        target.gvCreditProduct = null;
        target.tvCreditPayMuch = null;
        target.tvNowRecharge = null;

        view2131298094.setOnClickListener(null);
        view2131298094 = null;

        // The superclass bindings are released after this class's own.
        super.unbind();
    }
}
