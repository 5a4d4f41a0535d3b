/*
 * Binds the four views of GameRankFragment by id when it is constructed and clears them on unbind.
 * The required-view lookups fail if the layout lacks an id or has a view of a different type
 * there. The target reference is cleared on unbind, so a second unbind throws.
 */
package cn.peltevan.gacha.module.game.rank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.PayChangeTab;

public class GameRankFragment_ViewBinding implements Unbinder {
  private GameRankFragment target;

  @UiThread
  public GameRankFragment_ViewBinding(GameRankFragment target, View source) {
    this.target = target;

    // Each field is taken from the inflated source view; the shadow view is kept as a plain View
    // with no cast.
    target.mPayChangeTab = Utils.findRequiredViewAsType(source, R.id.payChangeTab, "field 'mPayChangeTab'", PayChangeTab.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.game_rank_tablayout, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mShadowView = Utils.findRequiredView(source, R.id.iv_shadow, "field 'mShadowView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayChangeTab = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mShadowView = null;
  }
}
