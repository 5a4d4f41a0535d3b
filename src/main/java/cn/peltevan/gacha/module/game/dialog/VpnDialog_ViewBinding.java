/*
 * Wires a VpnDialog's continue, link and cancel text views to the dialog's click handlers, and
 * undoes that wiring on unbind. The one-argument constructor searches the dialog window's decor
 * view. The two-argument constructor finds each required view by id, stores the continue view in
 * the dialog's field, and keeps all three views so unbind can clear their listeners. unbind may
 * run only once.
 */
package cn.peltevan.gacha.module.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class VpnDialog_ViewBinding implements Unbinder {
  private VpnDialog target;

  private View tvContinueView;
  private View tvLinkView;
  private View tvCancelView;

  @UiThread
  public VpnDialog_ViewBinding(VpnDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's layout must already
    // be in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VpnDialog_ViewBinding(final VpnDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onContinueClicked'");
    target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    tvContinueView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onLinkClicked'");
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VpnDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContinue = null;

    // Removing the listeners stops the views from holding references back to the dialog.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
