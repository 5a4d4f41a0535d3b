/*
 * Binds the eleven views of a game column row to the fields of
 * GameSpecialAdapter.GameSpecialHolder by id, each lookup throwing if the view is missing or has
 * another type. unbind nulls the same eleven fields and can run only once, since target is cleared
 * first.
 */
package cn.peltevan.gacha.adapter;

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

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.DownloadButton;

public class GameSpecialAdapter$GameSpecialHolder_ViewBinding implements Unbinder {
  private GameSpecialAdapter.GameSpecialHolder target;

  @UiThread
  public GameSpecialAdapter$GameSpecialHolder_ViewBinding(
      GameSpecialAdapter.GameSpecialHolder target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    // The cast check requires the layout to use DownloadButton at btn_game_download, or the lookup
    // throws.
    target.btnGameDownload = Utils.findRequiredViewAsType(source, R.id.btn_game_download, "field 'btnGameDownload'", DownloadButton.class);
    target.relaGame = Utils.findRequiredViewAsType(source, R.id.rela_game, "field 'relaGame'", RelativeLayout.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.acrb_rating, "field 'mRatingBar'", RatingBar.class);
    target.mLlRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'mLlRating'", LinearLayout.class);
    target.mTvRankScore = Utils.findRequiredViewAsType(source, R.id.tv_rank_score, "field 'mTvRankScore'", TextView.class);
    // Looked up as a plain View, with no type check.
    target.mVLineDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVLineDivider'");
    target.mTvLittleComment = Utils.findRequiredViewAsType(source, R.id.tv_little_comment, "field 'mTvLittleComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSpecialAdapter.GameSpecialHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.btnGameDownload = null;
    target.relaGame = null;
    target.mTvRegion = null;
    target.ivShow = null;
    target.mRatingBar = null;
    target.mLlRating = null;
    target.mTvRankScore = null;
    target.mVLineDivider = null;
    target.mTvLittleComment = null;
  }
}
