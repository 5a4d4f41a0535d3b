/*
 * Binds GameReviewCommentBarHolder's title and count text views from the root view and clears them
 * in unbind(). The binding can be unbound only once, because target is nulled before the fields.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameReviewCommentBarHolder_ViewBinding implements Unbinder {
  private GameReviewCommentBarHolder target;

  @UiThread
  public GameReviewCommentBarHolder_ViewBinding(GameReviewCommentBarHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The count field mTvNum is read from the id tv_comment_num, so renaming either side means
    // updating this lookup.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReviewCommentBarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNum = null;
  }
}
