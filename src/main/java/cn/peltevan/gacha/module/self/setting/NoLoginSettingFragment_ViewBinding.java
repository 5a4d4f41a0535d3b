/*
 * Binds three text views and an image of a NoLoginSettingFragment, then gives each of the three
 * text views a listener calling the fragment's one onClick with the tapped view. The view fields
 * and the listener fields point at the same views, found twice by the same ids. unbind clears the
 * fragment's fields, then removes the listeners.
 */
package cn.peltevan.gacha.module.self.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views and clicks of NoLoginSettingFragment under the given source view.
 */
public class NoLoginSettingFragment_ViewBinding implements Unbinder {
  private NoLoginSettingFragment target;

  /**
   * These hold the views that carry listeners, kept only so unbind can detach them.
   */
  private View view2131299075;

  private View view2131299076;

  private View view2131299077;

  @UiThread
  public NoLoginSettingFragment_ViewBinding(final NoLoginSettingFragment target, View source) {
    this.target = target;

    View view;
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.ivUpdateTip = Utils.findRequiredViewAsType(source, R.id.iv_update_tip, "field 'ivUpdateTip'", ImageView.class);
    // Looking up the same id a second time returns the view already stored in tvLogin. The
    // debouncing listener passes only one tap of a quick double tap on to onClick.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131299075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131299076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    view2131299077 = view;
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
    NoLoginSettingFragment target = this.target;
    // Nulling target before clearing makes a repeat unbind throw instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.tvRegister = null;
    target.tvAbout = null;
    target.ivUpdateTip = null;
    view2131299075.setOnClickListener(null);
    view2131299075 = null;
    view2131299076.setOnClickListener(null);
    view2131299076 = null;
    view2131299077.setOnClickListener(null);
    view2131299077 = null;
  }
}
