/*
 * Binds GameTemplateActivity's views by resource id and connects clicks on the gift and post views
 * to onGiftClick and onPostTopicClick. The one-argument constructor looks the views up in the
 * window's decor view. unbind clears every bound field and both click listeners, and may be called
 * only once, because a second call throws.
 */
package cn.peltevan.gacha.module.game.template.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

public class GameTemplateActivity_ViewBinding implements Unbinder {
  private GameTemplateActivity target;

  /**
   * Kept so that unbind can still remove the click listeners after the target's fields are
   * cleared.
   */
  private View ivGiftView;
  private View ivPostView;

  @UiThread public GameTemplateActivity_ViewBinding(GameTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public GameTemplateActivity_ViewBinding(final GameTemplateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mFloatingBar = Utils.findRequiredViewAsType(source, R.id.game_detail_floating_window, "field 'mFloatingBar'", LinearLayout.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RatioRelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onGiftClick'");
    target.mIvGift = view;
    ivGiftView = view;
    // DebouncingOnClickListener ignores further clicks until the pending click has been handled,
    // so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGiftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post, "field 'mIvPost' and method 'onPostTopicClick'");
    target.mIvPost = view;
    ivPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPostTopicClick();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    GameTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppBar = null;
    target.mFloatingBar = null;
    target.mRlHead = null;
    target.mIvGift = null;
    target.mIvPost = null;

    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    ivPostView.setOnClickListener(null);
    ivPostView = null;
  }
}
