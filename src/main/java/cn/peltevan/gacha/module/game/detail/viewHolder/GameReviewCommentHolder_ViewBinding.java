/*
 * Assigns GameReviewCommentHolder's avatar, name, content and time views from the root view, and
 * unbind() clears the same four fields. Each required lookup throws when its id is missing or has
 * the wrong class. unbind() throws if called after the bindings are already cleared.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.UserAvatarView;

public class GameReviewCommentHolder_ViewBinding implements Unbinder {
  private GameReviewCommentHolder target;

  @UiThread
  public GameReviewCommentHolder_ViewBinding(GameReviewCommentHolder target, View source) {
    this.target = target;

    // The avatar id here is user_avatar, and its view must be a UserAvatarView.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", UserAvatarView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReviewCommentHolder target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled, which guards against
    // a repeat unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
