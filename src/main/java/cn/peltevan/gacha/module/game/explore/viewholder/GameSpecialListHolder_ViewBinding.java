/*
 * Binds GameSpecialListHolder's title, 'more' label and recycler view from the source view, and
 * forwards taps on the label to onMoreClick. unbind clears the three fields, removes the label's
 * listener and makes any later unbind throw.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameSpecialListHolder_ViewBinding implements Unbinder {
  private GameSpecialListHolder target;

  private View tvMoreSectionView;

  @UiThread
  public GameSpecialListHolder_ViewBinding(final GameSpecialListHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_section, "field 'mTvTitle'", TextView.class);
    // Fetched as a plain View first because it is both a field and the click source; the
    // description names both for the error message if the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_more_section, "field 'mTvMore' and method 'onMoreClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more_section, "field 'mTvMore'", TextView.class);
    tvMoreSectionView = view;
    // The debouncing listener filters rapid repeat taps before it calls onMoreClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    // Bound last; it has no click handler, so only the field is set.
    target.mRvGames = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'mRvGames'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSpecialListHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMore = null;
    target.mRvGames = null;

    // Once unbound, the label's listener no longer holds a reference to the holder.
    tvMoreSectionView.setOnClickListener(null);
    tvMoreSectionView = null;
  }
}
