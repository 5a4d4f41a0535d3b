/*
 * Binds CommentBarHolder's title and comment-count text views from its item view, and nulls both
 * on unbind.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that CommentBarHolder declares with ButterKnife. */
public class CommentBarHolder_ViewBinding implements Unbinder {
  private CommentBarHolder target;

  @UiThread
  public CommentBarHolder_ViewBinding(final CommentBarHolder target, View source) {
    this.target = target;

    // R.id.tv_title is also used by the article detail screen; here it is searched only within
    // source, the holder's own view.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBarHolder target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNum = null;
  }
}
