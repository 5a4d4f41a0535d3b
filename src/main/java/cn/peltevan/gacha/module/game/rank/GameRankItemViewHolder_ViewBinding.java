/*
 * Assigns GameRankItemViewHolder's rank TextView by id from the item view, failing if the id is
 * missing. unbind clears the field and throws if it is called a second time.
 */
package cn.peltevan.gacha.module.game.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameRankItemViewHolder_ViewBinding implements Unbinder {
  private GameRankItemViewHolder target;

  @UiThread
  public GameRankItemViewHolder_ViewBinding(GameRankItemViewHolder target, View source) {
    this.target = target;

    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind hits the check above.
    this.target = null;

    target.mTvRank = null;
  }
}
