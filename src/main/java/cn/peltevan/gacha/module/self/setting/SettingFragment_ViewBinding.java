/*
 * Connects a SettingFragment to the views under a given root view. The constructor looks up each
 * id in source and stores the cast view in the fragment's field. Clickable views also get
 * debounced listeners: most forward to the fragment's onClick(View), and the logout text goes to
 * its no-argument onLogOutClick(). Each view that carries a listener is also kept in this
 * binding's own fields, so unbind() can still detach its listener after it has nulled the
 * fragment's fields. unbind() works once per binding; a second call throws.
 */
package cn.peltevan.gacha.module.self.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(). Null afterwards marks the binding as
   * spent, which is why a repeated unbind() throws.
   */
  private SettingFragment target;

  /**
   * These nine fields hold only the views given a click listener. Switches, texts and containers
   * without handlers have no entry, because unbind() has no listener to remove from them.
   */
  private View llBlackListView;
  private View llAboutView;
  private View tvLogoutView;
  private View llClearCacheView;
  private View llLoginView;
  private View llRegisterView;
  private View llUpdateView;
  private View llPhoneBindView;
  private View llFeedbackView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view has another class. A layout mismatch therefore fails at bind time rather than as a
    // later null.
    target.switchNotify = Utils.findRequiredViewAsType(source, R.id.switchNotify, "field 'switchNotify'", SwitchCompat.class);
    target.switchLetter = Utils.findRequiredViewAsType(source, R.id.switchLetter, "field 'switchLetter'", SwitchCompat.class);
    // For a clickable view, the shared local view is found once, then cast for the field,
    // remembered for unbind() and given a listener. The description names both the field and the
    // method, so a missing id reports every use of it.
    view = Utils.findRequiredView(source, R.id.ll_black_list, "field 'layoutBlacklist' and method 'onClick'");
    target.layoutBlacklist = Utils.castView(view, R.id.ll_black_list, "field 'layoutBlacklist'", LinearLayout.class);
    llBlackListView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until a runnable it
    // posts has run. It then calls doClick with the tapped view, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'onClick'");
    target.ll_about = Utils.castView(view, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other handlers, this one calls onLogOutClick() without the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onLogOutClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'll_clear_cache' and method 'onClick'");
    target.ll_clear_cache = Utils.castView(view, R.id.ll_clear_cache, "field 'll_clear_cache'", LinearLayout.class);
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    target.ll_normal_items = Utils.findRequiredViewAsType(source, R.id.ll_normal_items, "field 'll_normal_items'", LinearLayout.class);
    target.ll_nologin = Utils.findRequiredViewAsType(source, R.id.ll_nologin, "field 'll_nologin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onClick'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'll_register' and method 'onClick'");
    target.ll_register = Utils.castView(view, R.id.ll_register, "field 'll_register'", LinearLayout.class);
    llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'll_update' and method 'onClick'");
    target.ll_update = Utils.castView(view, R.id.ll_update, "field 'll_update'", LinearLayout.class);
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_update_tips = Utils.findRequiredViewAsType(source, R.id.tv_update_tips, "field 'tv_update_tips'", TextView.class);
    target.tv_update_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_update_tips2, "field 'tv_update_tips2'", TextView.class);
    target.switchLiveJush = Utils.findRequiredViewAsType(source, R.id.switchLiveJush, "field 'switchLiveJush'", SwitchCompat.class);
    target.mLlBindItems = Utils.findRequiredViewAsType(source, R.id.ll_bind_items, "field 'mLlBindItems'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_bind, "field 'mLlPhoneBind' and method 'onClick'");
    target.mLlPhoneBind = Utils.castView(view, R.id.ll_phone_bind, "field 'mLlPhoneBind'", LinearLayout.class);
    llPhoneBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPhoneBind = Utils.findRequiredViewAsType(source, R.id.tv_phone_bind, "field 'mTvPhoneBind'", TextView.class);
    target.mIvBindArrow = Utils.findRequiredViewAsType(source, R.id.iv_bind_arrow, "field 'mIvBindArrow'", ImageView.class);
    // The feedback row has no fragment field; it is found only to receive the listener, so its
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    llFeedbackView = view;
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
    // The local copy keeps the rest of this call working after this.target is nulled, and the
    // nulling is what makes a second call fail.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchNotify = null;
    target.switchLetter = null;
    target.layoutBlacklist = null;
    target.ll_about = null;
    target.tv_logout = null;
    target.ll_clear_cache = null;
    target.tv_cache_size = null;
    target.ll_normal_items = null;
    target.ll_nologin = null;
    target.ll_login = null;
    target.ll_register = null;
    target.ll_update = null;
    target.tv_update_tips = null;
    target.tv_update_tips2 = null;
    target.switchLiveJush = null;
    target.mLlBindItems = null;
    target.mLlPhoneBind = null;
    target.mTvPhoneBind = null;
    target.mIvBindArrow = null;

    // Each listener captures target, so removing the listeners stops the old views from
    // referencing the fragment. The fields are nulled only after, because the removal needs them.
    llBlackListView.setOnClickListener(null);
    llBlackListView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llPhoneBindView.setOnClickListener(null);
    llPhoneBindView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
  }
}
