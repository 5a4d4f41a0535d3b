/*
 * Connects AnswerHeadHolder's annotated fields to views found by id in the source view and wires
 * the game portal click to onGamePortalClick. The constructor fills each field, and unbind later
 * clears them together with the click listener; unbind works once, since it throws after the
 * target has been cleared.
 */
package cn.peltevan.gacha.module.game.template.qa.answerpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;
import cn.peltevan.gacha.widget.UserAvatarView;

public class AnswerHeadHolder_ViewBinding implements Unbinder {
  private AnswerHeadHolder target;

  private View view2131297019;

  @UiThread
  public AnswerHeadHolder_ViewBinding(final AnswerHeadHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", MediaImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvGameName'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", UserAvatarView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mVsLike = Utils.findRequiredViewAsType(source, R.id.vs_like, "field 'mVsLike'", ViewStub.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    // The portal layout is kept in view2131297019 so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_game_portal, "method 'onGamePortalClick'");
    view2131297019 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a rapid double tap opens the game page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGamePortalClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the exception above.
    this.target = null;

    target.mIvIcon = null;
    target.mTvGameName = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mVsLike = null;
    target.mTvCommentNum = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
  }
}
