/*
 * Connects each annotated view field of HomeHeaderWidget to the view with the matching id inside a
 * source view, and clears those fields again on unbind. The constructor looks up every field by id
 * and checks its type. unbind nulls the same fields so the widget no longer holds the views.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;

public class HomeHeaderWidget_ViewBinding implements Unbinder {
  private HomeHeaderWidget target;

  @UiThread
  public HomeHeaderWidget_ViewBinding(HomeHeaderWidget target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field description goes into that exception's message.
    target.topGbBanner = Utils.findRequiredViewAsType(source, R.id.top_gb_banner, "field 'topGbBanner'", ImageView.class);
    target.tvSelfSignature = Utils.findRequiredViewAsType(source, R.id.tv_self_signature, "field 'tvSelfSignature'", TextView.class);
    target.tvSelfAvatarIcon = Utils.findRequiredViewAsType(source, R.id.tv_self_avatar_icon, "field 'tvSelfAvatarIcon'", CircleImageView.class);
    target.tv_self_v = Utils.findRequiredViewAsType(source, R.id.tv_self_v, "field 'tv_self_v'", ImageView.class);
    target.tvSelfNickname = Utils.findRequiredViewAsType(source, R.id.tv_self_nickname, "field 'tvSelfNickname'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvLvl = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLvl'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeaderWidget target = this.target;
    // Bindings can be cleared only once. The target is nulled on the next line, so a second unbind
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topGbBanner = null;
    target.tvSelfSignature = null;
    target.tvSelfAvatarIcon = null;
    target.tv_self_v = null;
    target.tvSelfNickname = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tvLvl = null;
    target.appBar = null;
  }
}
