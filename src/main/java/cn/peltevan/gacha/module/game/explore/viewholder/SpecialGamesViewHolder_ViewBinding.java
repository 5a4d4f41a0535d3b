/*
 * Connects a SpecialGamesViewHolder to its layout. The constructor finds the title, more-link and
 * RecyclerView by id and stores them in the holder. Clicks on the more-link go through a
 * debouncing listener to onMoreClick. unbind clears those fields and the listener, and may run
 * only once.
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

public class SpecialGamesViewHolder_ViewBinding implements Unbinder {
  private SpecialGamesViewHolder target;

  private View view2131298086;

  @UiThread
  public SpecialGamesViewHolder_ViewBinding(final SpecialGamesViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the source view, so a mismatched layout
    // fails at bind time.
    target.mTvTitleSection = Utils.findRequiredViewAsType(source, R.id.tv_title_section, "field 'mTvTitleSection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_section, "field 'mTvMoreSection' and method 'onMoreClick'");
    target.mTvMoreSection = Utils.castView(view, R.id.tv_more_section, "field 'mTvMoreSection'", TextView.class);
    // Kept so unbind can later detach the listener set on this view.
    view2131298086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    target.mRvGames = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'mRvGames'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialGamesViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleSection = null;
    target.mTvMoreSection = null;
    target.mRvGames = null;

    view2131298086.setOnClickListener(null);
    view2131298086 = null;
  }
}
