/*
 * Assigns the comment fragment's load-more list to mRv from the given view tree and sets it back
 * to null on unbind. It throws if unbind runs twice or if rv is missing or is not a
 * LoadMoreRecyclerView.
 */
package cn.peltevan.gacha.module.game.detail.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;

public class GameDetailCommentFragment_ViewBinding implements Unbinder {
  private GameDetailCommentFragment target;

  @UiThread
  public GameDetailCommentFragment_ViewBinding(GameDetailCommentFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
