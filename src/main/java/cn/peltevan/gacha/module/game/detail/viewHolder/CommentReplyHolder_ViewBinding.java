/*
 * Assigns CommentReplyHolder's avatar, name, time and content views from the root view passed in,
 * and unbind() then clears all four. The root must contain every id, and the binding is
 * single-use: unbind() nulls target before clearing fields, so a repeat call throws.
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
import cn.peltevan.gacha.widget.UserNameView;

public class CommentReplyHolder_ViewBinding implements Unbinder {
  private CommentReplyHolder target;

  @UiThread
  public CommentReplyHolder_ViewBinding(CommentReplyHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or has the wrong view class,
    // so a bad layout fails at bind time. Fields assigned before the failing lookup stay set.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", UserAvatarView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserName'", UserNameView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes a second unbind() hit the
    // check above.
    this.target = null;

    target.mAvatar = null;
    target.mUserName = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
