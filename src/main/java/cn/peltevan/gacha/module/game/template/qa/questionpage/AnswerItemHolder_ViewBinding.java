/*
 * Connects AnswerItemHolder's annotated fields to the views in its layout, and wires the like icon
 * and the expand button to onLikeClick and onExpandClick. The constructor looks up every required
 * view and throws, naming the quoted field, when a view is missing or has the wrong type. unbind
 * clears the fields and both listeners, and it can run only once.
 */
package cn.peltevan.gacha.module.game.template.qa.questionpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.UserAvatarView;

public class AnswerItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private AnswerItemHolder target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivLikeView;
  private View tvExpandView;

  @UiThread
  public AnswerItemHolder_ViewBinding(final AnswerItemHolder target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the view is absent or is
    // not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onLikeClick'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    ivLikeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has
    // finished being handled, so a fast double tap calls onLikeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'mTvExpand' and method 'onExpandClick'");
    // mTvExpand is declared as a plain View, so no cast is needed here.
    target.mTvExpand = view;
    tvExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandClick();
      }
    });
    target.mGradientMask = Utils.findRequiredView(source, R.id.gradient_mask, "field 'mGradientMask'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", UserAvatarView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerItemHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvLike = null;
    target.mTvLikeNum = null;
    target.mTvCommentNum = null;
    target.mTvExpand = null;
    target.mGradientMask = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;

    // Removing the listeners stops the views from keeping references to the holder through the
    // anonymous classes.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
  }
}
