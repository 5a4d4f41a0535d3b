/*
 * Binds the six card views of the similar-game item holder from the item view, and nulls them on
 * unbind. Each findRequiredViewAsType call throws, naming the field, if its id is missing from the
 * layout or has a different view type.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class SimliarGameItemHolder_ViewBinding implements Unbinder {
  private SimliarGameItemHolder target;

  @UiThread
  public SimliarGameItemHolder_ViewBinding(SimliarGameItemHolder target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
    target.mTvLittleComment = Utils.findRequiredViewAsType(source, R.id.tv_little_comment, "field 'mTvLittleComment'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimliarGameItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the guard above and
    // throws.
    this.target = null;

    // Dropping these references lets the holder stop pointing at the views once bindings are
    // released.
    target.mIvCover = null;
    target.mTvName = null;
    target.mRatingBar = null;
    target.mTvAvgScore = null;
    target.mTvLittleComment = null;
    target.mTvCommentNum = null;
  }
}
