/*
 * Wires a UserAttentionListAdapter row holder to its layout. btnFollow and viewTopSpace are looked
 * up in the row view, and taps on btnFollow reach the holder's onClick through a debouncing
 * listener. unbind reverses this by clearing both fields and the click listener, and it may be
 * called only once.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class UserAttentionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserAttentionListAdapter.ViewHolder target;

  /**
   * Keeps the follow button so unbind can still detach its click listener after the holder's field
   * has been cleared.
   */
  private View view2131296393;

  @UiThread
  public UserAttentionListAdapter$ViewHolder_ViewBinding(final UserAttentionListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnFollow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = Utils.castView(view, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    view2131296393 = view;
    // The debouncing listener ignores taps that come in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTopSpace = Utils.findRequiredView(source, R.id.viewTopspace, "field 'viewTopSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAttentionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFollow = null;
    target.viewTopSpace = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
