/*
 * Assigns GameCommentUserHolder's avatar, name, time and rating fields from the view tree and sets
 * them back to null on unbind.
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
import cn.peltevan.gacha.widget.UserAvatarView;
import cn.peltevan.gacha.widget.UserNameView;

public class GameCommentUserHolder_ViewBinding implements Unbinder {
  private GameCommentUserHolder target;

  @UiThread
  public GameCommentUserHolder_ViewBinding(GameCommentUserHolder target, View source) {
    this.target = target;

    // Each lookup throws if its ID is absent or the view is not of the expected class, naming the
    // field in the error.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarView'", UserAvatarView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserName'", UserNameView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind throws rather than running
    // twice.
    this.target = null;

    target.mAvatarView = null;
    target.mRatingBar = null;
    target.mTvTime = null;
    target.mUserName = null;
  }
}
