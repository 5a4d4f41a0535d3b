/*
 * Wires a GameHoriHolder to its views by id: title, "more" label and game list, each required to
 * exist. Debounced clicks on the label are routed to onMoreClick. unbind clears those fields and
 * the listener and may run only once.
 */
package cn.peltevan.gacha.module.game.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameHoriHolder_ViewBinding implements Unbinder {
  private GameHoriHolder target;

  /**
   * Keeps the "more" label so unbind can still detach its click listener after the target's field
   * is nulled.
   */
  private View view2131756773;

  @UiThread
  public GameHoriHolder_ViewBinding(final GameHoriHolder target, View source) {
    this.target = target;

    View view;
    target.mTvTitleSection = Utils.findRequiredViewAsType(source, R.id.tv_title_section, "field 'mTvTitleSection'", TextView.class);
    // Looked up as a plain View first, so one reference serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_more_section, "field 'mTvMoreSection' and method 'onMoreClick'");
    target.mTvMoreSection = Utils.castView(view, R.id.tv_more_section, "field 'mTvMoreSection'", TextView.class);
    view2131756773 = view;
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
    GameHoriHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleSection = null;
    target.mTvMoreSection = null;
    target.mRvGames = null;

    view2131756773.setOnClickListener(null);
    view2131756773 = null;
  }
}
