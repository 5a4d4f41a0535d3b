/*
 * Wires the similar-games holder's RecyclerView field to the view with id rv_games inside the
 * inflated item, and clears that field again on unbind. The lookup throws if the id is absent or
 * the view is not a RecyclerView.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class SimilarGameViewHolder_ViewBinding implements Unbinder {
  private SimilarGameViewHolder target;

  @UiThread
  public SimilarGameViewHolder_ViewBinding(SimilarGameViewHolder target, View source) {
    this.target = target;

    target.mRvGames = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'mRvGames'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarGameViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGames = null;
  }
}
