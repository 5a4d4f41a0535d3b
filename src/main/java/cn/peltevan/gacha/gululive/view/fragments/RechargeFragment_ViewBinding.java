/*
 * Connects RechargeFragment to its layout: the constructor finds each required view by id, stores
 * it in the fragment's fields and attaches click listeners that route the pay button and the three
 * payment rows to onClick. The four clickable views are also kept here so unbind can detach their
 * listeners. unbind then clears every field it set and may run only once.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  private View view2131296460;

  private View view2131297524;

  private View view2131297537;

  private View view2131297538;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_pay, "field 'butPay' and method 'onClick'");
    target.butPay = Utils.castView(view, R.id.but_pay, "field 'butPay'", Button.class);
    view2131296460 = view;
    // A DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageviewSign = Utils.findRequiredViewAsType(source, R.id.imageviewSign, "field 'imageviewSign'", ImageView.class);
    target.imageAlip = Utils.findRequiredViewAsType(source, R.id.imageAlip, "field 'imageAlip'", ImageView.class);
    target.imageviewWechat = Utils.findRequiredViewAsType(source, R.id.imageviewWechat, "field 'imageviewWechat'", ImageView.class);
    target.imageviewWp = Utils.findRequiredViewAsType(source, R.id.imageviewWp, "field 'imageviewWp'", ImageView.class);
    target.imageviewYL = Utils.findRequiredViewAsType(source, R.id.imageviewYL, "field 'imageviewYL'", ImageView.class);
    target.imageviewYp = Utils.findRequiredViewAsType(source, R.id.imageviewYp, "field 'imageviewYp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relaAl, "method 'onClick'");
    view2131297524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relaWp, "method 'onClick'");
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relaYp, "method 'onClick'");
    view2131297538 = view;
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
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.butPay = null;
    target.imageviewSign = null;
    target.imageAlip = null;
    target.imageviewWechat = null;
    target.imageviewWp = null;
    target.imageviewYL = null;
    target.imageviewYp = null;

    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
  }
}
