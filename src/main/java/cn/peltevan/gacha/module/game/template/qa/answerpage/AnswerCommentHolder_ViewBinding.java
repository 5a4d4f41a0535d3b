/*
 * Binds an AnswerCommentHolder's UserAvatarView and its nickname, time and content TextViews by
 * id, and nulls all four on unbind. No click handling is wired, so the binding holds only the
 * holder reference. unbind clears that reference first, so a repeat call throws.
 */
package cn.peltevan.gacha.module.game.template.qa.answerpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.UserAvatarView;

public class AnswerCommentHolder_ViewBinding implements Unbinder {
  private AnswerCommentHolder target;

  @UiThread
  public AnswerCommentHolder_ViewBinding(AnswerCommentHolder target, View source) {
    this.target = target;

    // The field name and the layout id differ here: the view with id user_avatar goes into
    // mAvatarView.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mAvatarView'", UserAvatarView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mTvNickName = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
