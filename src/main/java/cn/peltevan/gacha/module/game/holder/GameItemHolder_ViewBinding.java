/*
 * Wires GameItemHolder to its row views. The constructor finds each required view by id, casts it
 * to the field's type and stores it on the holder. It also attaches debounced click listeners to
 * the category and genre tags, and these call onTagClick. References to those two views are kept
 * so that unbind can detach their listeners, and unbind clears every field and may run only once.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.GameDownLoadProgressBar;
import cn.peltevan.gacha.module.game.widget.GameDownloadButton;
import cn.peltevan.gacha.widget.MediaImageView;

public class GameItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private GameItemHolder target;

  /**
   * Kept only so unbind can remove the listeners from the category and genre views.
   */
  private View tvCateView;
  private View tvGenreView;

  @UiThread
  public GameItemHolder_ViewBinding(final GameItemHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mDownloads = Utils.findRequiredViewAsType(source, R.id.tv_game_downloads_num, "field 'mDownloads'", TextView.class);
    target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
    // Looked up as a plain view first because the same view serves both the field and the click
    // method, and the message names both.
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'mTvCate' and method 'onTagClick'");
    target.mTvCate = Utils.castView(view, R.id.tv_cate, "field 'mTvCate'", TextView.class);
    tvCateView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onTagClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genre, "field 'mTvGenre' and method 'onTagClick'");
    target.mTvGenre = Utils.castView(view, R.id.tv_genre, "field 'mTvGenre'", TextView.class);
    tvGenreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick(p0);
      }
    });
    target.mBtnDown = Utils.findRequiredViewAsType(source, R.id.btn_game_down, "field 'mBtnDown'", GameDownloadButton.class);
    target.mLineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'mLineDivider'");
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.game_item_download_bg, "field 'mProgress'", GameDownLoadProgressBar.class);
    target.mRlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'mRlTag'", RelativeLayout.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvGameBrief = Utils.findRequiredViewAsType(source, R.id.tv_game_brief, "field 'mTvGameBrief'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameItemHolder target = this.target;
    // A second unbind throws instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mDownloads = null;
    target.mTvAvgScore = null;
    target.mTvCate = null;
    target.mTvGenre = null;
    target.mBtnDown = null;
    target.mLineDivider = null;
    target.mProgress = null;
    target.mRlTag = null;
    target.mVDivider = null;
    target.mTvGameBrief = null;

    // Removing the listeners means the views no longer reference the holder through them.
    tvCateView.setOnClickListener(null);
    tvCateView = null;
    tvGenreView.setOnClickListener(null);
    tvGenreView = null;
  }
}
