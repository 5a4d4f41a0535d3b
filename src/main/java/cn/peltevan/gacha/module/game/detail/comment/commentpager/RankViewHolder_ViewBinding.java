/*
 * Connects RankViewHolder's seven view fields to views found in an inflated row and clears them
 * again on unbind. No click listeners are attached, so unbind only has to null the fields.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RankViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; nulled by unbind so that a second call can be detected.
   */
  private RankViewHolder target;

  @UiThread
  public RankViewHolder_ViewBinding(RankViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, with
    // the quoted field name in the message.
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_rank, "field 'mTvRank'", TextView.class);
    target.tvGameDetailRankPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_rank_people_num, "field 'tvGameDetailRankPeopleNum'", TextView.class);
    target.pbStarFive = Utils.findRequiredViewAsType(source, R.id.pb_star_five, "field 'pbStarFive'", ProgressBar.class);
    target.pbStarFour = Utils.findRequiredViewAsType(source, R.id.pb_star_four, "field 'pbStarFour'", ProgressBar.class);
    target.pbStarThree = Utils.findRequiredViewAsType(source, R.id.pb_star_three, "field 'pbStarThree'", ProgressBar.class);
    target.pbStarTwo = Utils.findRequiredViewAsType(source, R.id.pb_star_two, "field 'pbStarTwo'", ProgressBar.class);
    target.pbStarOne = Utils.findRequiredViewAsType(source, R.id.pb_star_one, "field 'pbStarOne'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after unbind.
    target.mTvRank = null;
    target.tvGameDetailRankPeopleNum = null;
    target.pbStarFive = null;
    target.pbStarFour = null;
    target.pbStarThree = null;
    target.pbStarTwo = null;
    target.pbStarOne = null;
  }
}
