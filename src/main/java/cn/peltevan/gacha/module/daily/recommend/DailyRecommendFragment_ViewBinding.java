/*
 * Wires a DailyRecommendFragment to its layout by looking up five views under the given root view
 * and storing them in the fragment's fields. Clicks on the two image views go to the fragment's
 * single onClick(View) handler. unbind() reverses this exactly once, clearing the fragment's
 * fields and both click listeners. The view references kept here are how it reaches those
 * listeners again.
 */
package cn.peltevan.gacha.module.daily.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.gacha.R;

public class DailyRecommendFragment_ViewBinding implements Unbinder {
  private DailyRecommendFragment target;

  /**
   * Kept only so unbind() can remove the listener set on this view, since the fragment's own
   * ivMainSign field is cleared separately.
   */
  private View ivMainSignView;

  private View ivPostTopicView;

  @UiThread
  public DailyRecommendFragment_ViewBinding(final DailyRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", BGARefreshLayout.class);
    target.rlMainSign = Utils.findRequiredViewAsType(source, R.id.rl_main_sign, "field 'rlMainSign'", LinearLayout.class);
    // If the id is absent, findRequiredView throws IllegalStateException naming this description,
    // and castView throws if the view is not an ImageView, so a layout mismatch surfaces at bind
    // time.
    view = Utils.findRequiredView(source, R.id.iv_main_sign, "field 'ivMainSign' and method 'onClick'");
    target.ivMainSign = Utils.castView(view, R.id.iv_main_sign, "field 'ivMainSign'", ImageView.class);
    ivMainSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both image views call the same handler with the clicked view, so that view is all
        // onClick receives to tell the two apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_topic, "field 'ivPostTopic' and method 'onClick'");
    target.ivPostTopic = Utils.castView(view, R.id.iv_post_topic, "field 'ivPostTopic'", ImageView.class);
    ivPostTopicView = view;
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
    DailyRecommendFragment target = this.target;
    // Target is nulled before anything else, so a second unbind() fails here instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshWidget = null;
    target.rlMainSign = null;
    target.ivMainSign = null;
    target.ivPostTopic = null;

    ivMainSignView.setOnClickListener(null);
    ivMainSignView = null;
    ivPostTopicView.setOnClickListener(null);
    ivPostTopicView = null;
  }
}
