/*
 * Binds the avatar, name, gender, content, time and level views of a ReviewCommentItemHolder and
 * makes the avatar tappable. The avatar view is fetched once, cast into the holder's mIvIcon field
 * and kept in ivIconView for the listener, which calls onAvatarClick without passing the clicked
 * view. unbind nulls the six fields, detaches the listener and rejects a repeated call.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ReviewCommentItemHolder_ViewBinding implements Unbinder {
  private ReviewCommentItemHolder target;

  /**
   * Holds the avatar view for unbind, because target.mIvIcon is already null by the time the
   * listener is removed.
   */
  private View ivIconView;

  @UiThread
  public ReviewCommentItemHolder_ViewBinding(final ReviewCommentItemHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onAvatarClick'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    ivIconView = view;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    // The listener is attached last, after every required view was found, so a missing id throws
    // before any listener exists.
    ivIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewCommentItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mIvGender = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mIvLevel = null;

    ivIconView.setOnClickListener(null);
    ivIconView = null;
  }
}
