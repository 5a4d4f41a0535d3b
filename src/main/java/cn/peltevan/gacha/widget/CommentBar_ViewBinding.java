/*
 * Assigns a CommentBar's avatar image and notice text fields from the source view tree, failing
 * when an id is missing, and sets them back to null on unbind.
 */
package cn.peltevan.gacha.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that CommentBar declares with ButterKnife. */
public class CommentBar_ViewBinding implements Unbinder {
  private CommentBar target;

  @UiThread
  public CommentBar_ViewBinding(final CommentBar target, View source) {
    this.target = target;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBar target = this.target;
    // Only one unbind is allowed; a second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mIvAvatar = null;
    target.mTvNotice = null;
  }
}
