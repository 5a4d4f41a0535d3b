/*
 * Assigns GameDetailCommentHolder's fields from views found in a source view and forwards clicks
 * on the more button to onMoreClick. unbind reverses all of it and may run only once.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameDetailCommentHolder_ViewBinding implements Unbinder {
  private GameDetailCommentHolder target;

  private View view2131296450;

  @UiThread
  public GameDetailCommentHolder_ViewBinding(final GameDetailCommentHolder target, View source) {
    this.target = target;

    View view;
    // The findRequiredView lookups throw if the id is absent, so a layout missing any of these
    // three views fails here rather than later.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rev_reviews_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_review_more, "field 'mTvMore' and method 'onMoreClick'");
    target.mTvMore = Utils.castView(view, R.id.btn_review_more, "field 'mTvMore'", TextView.class);
    // The view is kept so unbind can detach the click listener from the same view.
    view2131296450 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs onMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    target.mVLineSeparator = Utils.findRequiredView(source, R.id.v_line_separator, "field 'mVLineSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailCommentHolder target = this.target;
    // target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvMore = null;
    target.mVLineSeparator = null;

    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
