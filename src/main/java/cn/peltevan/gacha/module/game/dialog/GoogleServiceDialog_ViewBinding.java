/*
 * Binds the Google-service dialog's continue TextView and attaches debouncing click listeners to
 * continue, link and cancel, each calling its own handler. The clicked views are kept in fields so
 * unbind can detach the listeners.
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

public class GoogleServiceDialog_ViewBinding implements Unbinder {
  private GoogleServiceDialog target;

  private View view2131297979;

  private View view2131298067;

  private View view2131297957;

  @UiThread
  public GoogleServiceDialog_ViewBinding(GoogleServiceDialog target) {
    // Searches the window's decor view, so this needs the content view already set; the dialog
    // sets it before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleServiceDialog_ViewBinding(final GoogleServiceDialog target, View source) {
    this.target = target;

    View view;
    // Continue is the only view also stored as a field, because the dialog changes its text by
    // type. The lookup throws if the id is missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onContinueClicked'");
    target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    view2131297979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    // Link and cancel need only click handling, so they get no field on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onLinkClicked'");
    view2131298067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    view2131297957 = view;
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
    GoogleServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind hits the guard above and throws, because the target is nulled here.
    this.target = null;

    target.mTvContinue = null;

    // Removing the listeners drops the anonymous classes that keep the dialog reachable from its
    // views.
    view2131297979.setOnClickListener(null);
    view2131297979 = null;
    view2131298067.setOnClickListener(null);
    view2131298067 = null;
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
  }
}
