/*
 * Binds GameStarItemHolder's view fields to views found by id under the source view, and wires the
 * category and genre tags to onTagClick. The constructor fills each field and keeps the two
 * clickable views. unbind clears the fields, the stored target and those listeners, and can run
 * only once per binding.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.DownloadButton;

public class GameStarItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private GameStarItemHolder target;

  /**
   * Keeps the tv_cate view so that unbind can remove its click listener.
   */
  private View view2131755958;

  /**
   * Keeps the tv_genre view for the same reason.
   */
  private View view2131755959;

  @UiThread
  public GameStarItemHolder_ViewBinding(final GameStarItemHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given type, or the lookup throws. The quoted description
    // names the field in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    // This view is looked up once and used both for the mTvCate field and for the click listener,
    // so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'mTvCate' and method 'onTagClick'");
    target.mTvCate = Utils.castView(view, R.id.tv_cate, "field 'mTvCate'", TextView.class);
    view2131755958 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view on to
    // onTagClick, which then tells category from genre by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genre, "field 'mTvGenre' and method 'onTagClick'");
    target.mTvGenre = Utils.castView(view, R.id.tv_genre, "field 'mTvGenre'", TextView.class);
    view2131755959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClick(clickedView);
      }
    });
    target.mBtnDown = Utils.findRequiredViewAsType(source, R.id.btn_game_down, "field 'mBtnDown'", DownloadButton.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.mLineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'mLineDivider'");
    target.mTvLittleComment = Utils.findRequiredViewAsType(source, R.id.tv_little_comment, "field 'mTvLittleComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameStarItemHolder target = this.target;
    // A second unbind throws IllegalStateException instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mRatingBar = null;
    target.mTvTitle = null;
    target.mTvAvgScore = null;
    target.mTvRegion = null;
    target.mTvCate = null;
    target.mTvGenre = null;
    target.mBtnDown = null;
    target.mLineDivider = null;
    target.mTvLittleComment = null;

    // Removing the listeners stops the two views from keeping a reference to the holder after
    // unbind.
    view2131755958.setOnClickListener(null);
    view2131755958 = null;
    view2131755959.setOnClickListener(null);
    view2131755959 = null;
  }
}
