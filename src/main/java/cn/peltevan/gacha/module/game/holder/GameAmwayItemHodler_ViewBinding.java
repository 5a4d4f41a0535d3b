/*
 * Assigns GameAmwayItemHodler's nine view fields from the row's view tree, and clears them on
 * unbind. Each lookup checks the view against the field's declared type. So if an id names a view
 * of another class, for example one at iv_game_talker_icon that is not a CircleImageView, binding
 * fails at once rather than at first use. unbind clears target first and then every field, and it
 * throws on a second call.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;

public class GameAmwayItemHodler_ViewBinding implements Unbinder {
  private GameAmwayItemHodler target;

  @UiThread
  public GameAmwayItemHodler_ViewBinding(GameAmwayItemHodler target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.itemRatingBarStars = Utils.findRequiredViewAsType(source, R.id.itemRatingBarStars, "field 'itemRatingBarStars'", RatingBar.class);
    target.tvRankScore = Utils.findRequiredViewAsType(source, R.id.tv_rank_score, "field 'tvRankScore'", TextView.class);
    target.llGameTags = Utils.findRequiredViewAsType(source, R.id.ll_game_tags, "field 'llGameTags'", LinearLayout.class);
    target.ivGameTalkerIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_talker_icon, "field 'ivGameTalkerIcon'", CircleImageView.class);
    target.tvGameTalkerNickname = Utils.findRequiredViewAsType(source, R.id.tv_game_talker_nickname, "field 'tvGameTalkerNickname'", TextView.class);
    target.tvGameTalkerTalkContent = Utils.findRequiredViewAsType(source, R.id.tv_game_talker_talk_content, "field 'tvGameTalkerTalkContent'", TextView.class);
    // The holder's constructor sets a click listener on this view right after binding, so every
    // layout used with the holder must contain it.
    target.rlGameReview = Utils.findRequiredViewAsType(source, R.id.rl_game_review, "field 'rlGameReview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled.
    GameAmwayItemHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvGameName = null;
    target.itemRatingBarStars = null;
    target.tvRankScore = null;
    target.llGameTags = null;
    target.ivGameTalkerIcon = null;
    target.tvGameTalkerNickname = null;
    target.tvGameTalkerTalkContent = null;
    target.rlGameReview = null;
  }
}
