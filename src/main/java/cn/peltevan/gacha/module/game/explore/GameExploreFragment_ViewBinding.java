/*
 * Binds GameExploreFragment's list, refresh layout and gift icon by id from the given root view,
 * and sends gift clicks through a debouncing listener to onGiftClicked. unbind sets the three
 * fields to null, removes the gift listener and throws if called a second time.
 */
package cn.peltevan.gacha.module.game.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameExploreFragment_ViewBinding implements Unbinder {
  private GameExploreFragment target;

  private View giftView;

  @UiThread
  public GameExploreFragment_ViewBinding(final GameExploreFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so all three views must be
    // present.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.game_explore_rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mPullRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onGiftClicked'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameExploreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mPullRefresh = null;
    target.mIvGift = null;

    // Clearing the listener drops the view's reference to the fragment.
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
