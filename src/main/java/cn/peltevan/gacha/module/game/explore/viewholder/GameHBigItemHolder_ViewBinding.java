/*
 * Binds GameHBigItemHolder's cover image, title, score, rating bar and comment-count views from
 * the root view, and unbind() nulls the same five fields. Lookups run in declaration order and
 * each one throws on a missing id or wrong class. The binding object is single-use.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class GameHBigItemHolder_ViewBinding implements Unbinder {
  private GameHBigItemHolder target;

  @UiThread
  public GameHBigItemHolder_ViewBinding(GameHBigItemHolder target, View source) {
    this.target = target;

    // The cover must be a MediaImageView rather than a plain ImageView.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    // The view must be an AppCompatRatingBar, so a rating_bar that is a different RatingBar class
    // fails the cast with IllegalStateException.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", AppCompatRatingBar.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the fields means any later unbind() call throws instead of
    // clearing twice.
    GameHBigItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvScore = null;
    target.mRatingBar = null;
    target.mTvCommentCount = null;
  }
}
