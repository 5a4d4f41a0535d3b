/*
 * Connects a GoogleAndVpnHolder to its root view. The constructor finds tv_google and tv_vpn,
 * stores them in the holder's fields, and makes their debounced clicks call onGoogleClick and
 * onVpnClick. unbind reverses this once by nulling both fields and detaching both listeners;
 * calling it a second time throws IllegalStateException.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GoogleAndVpnHolder_ViewBinding implements Unbinder {
  private GoogleAndVpnHolder target;

  /**
   * Holds the tv_google view so unbind can detach its listener after the holder field is cleared.
   */
  private View view2131298032;

  private View view2131298212;

  @UiThread
  public GoogleAndVpnHolder_ViewBinding(final GoogleAndVpnHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_google, "field 'mTvGoogle' and method 'onGoogleClick'");
    target.mTvGoogle = Utils.castView(view, R.id.tv_google, "field 'mTvGoogle'", TextView.class);
    view2131298032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vpn, "field 'mTvVpn' and method 'onVpnClick'");
    target.mTvVpn = Utils.castView(view, R.id.tv_vpn, "field 'mTvVpn'", TextView.class);
    view2131298212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVpnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleAndVpnHolder target = this.target;
    // Because target is cleared before the views are released, a repeated unbind fails here
    // instead of acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoogle = null;
    target.mTvVpn = null;

    view2131298032.setOnClickListener(null);
    view2131298032 = null;
    view2131298212.setOnClickListener(null);
    view2131298212 = null;
  }
}
