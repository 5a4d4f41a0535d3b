/*
 * Fills a rank row's holder with its single image view and clears it on unbind, which may run only
 * once.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DailyRecommendFeedAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private DailyRecommendFeedAdapter.RankViewHolder target;

  @UiThread
  public DailyRecommendFeedAdapter$RankViewHolder_ViewBinding(DailyRecommendFeedAdapter.RankViewHolder target, View source) {
    this.target = target;

    // The row must hold an ImageView with this id, or the lookup throws, naming ivRank.
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRecommendFeedAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRank = null;
  }
}
