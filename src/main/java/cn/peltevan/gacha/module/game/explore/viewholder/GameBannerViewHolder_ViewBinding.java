/*
 * Wires GameBannerViewHolder's pager and category list fields to their views and routes clicks on
 * tv_all to onAllClick. unbind undoes all three.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.BannerViewPager;
import cn.peltevan.gacha.R;

public class GameBannerViewHolder_ViewBinding implements Unbinder {
  private GameBannerViewHolder target;

  /**
   * Keeps the tv_all view so unbind can remove the click listener set on it.
   */
  private View view2131297935;

  @UiThread
  public GameBannerViewHolder_ViewBinding(final GameBannerViewHolder target, View source) {
    this.target = target;

    View view;
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", BannerViewPager.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onAllClick'");
    view2131297935 = view;
    // Clicks pass through DebouncingOnClickListener to doClick, which calls onAllClick on the
    // bound holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameBannerViewHolder target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpBanner = null;
    target.mRvCategory = null;

    // Removing the listener also drops the listener's captured reference to the holder.
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
  }
}
