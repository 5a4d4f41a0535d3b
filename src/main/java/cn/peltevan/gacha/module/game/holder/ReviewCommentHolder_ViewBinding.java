/*
 * Looks up ReviewCommentHolder's comment-count TextView from a given view, and clears that field
 * on unbind, which may run only once.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ReviewCommentHolder_ViewBinding implements Unbinder {
  private ReviewCommentHolder target;

  @UiThread
  public ReviewCommentHolder_ViewBinding(ReviewCommentHolder target, View source) {
    this.target = target;

    // Throws if tv_comment_num is missing or is not a TextView.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewCommentHolder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
  }
}
