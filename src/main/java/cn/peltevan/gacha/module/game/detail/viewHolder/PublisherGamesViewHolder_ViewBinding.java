/*
 * Looks up the more link and the games list for the publisher-games holder, requiring each to
 * exist with the expected type, and clears both references on unbind. unbind can run only once: a
 * second call throws because target is already null.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PublisherGamesViewHolder_ViewBinding implements Unbinder {
  private PublisherGamesViewHolder target;

  @UiThread
  public PublisherGamesViewHolder_ViewBinding(PublisherGamesViewHolder target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message when the id is missing or the view has
    // the wrong type.
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more_section, "field 'mTvMore'", TextView.class);
    target.mRvGames = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'mRvGames'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherGamesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMore = null;
    target.mRvGames = null;
  }
}
