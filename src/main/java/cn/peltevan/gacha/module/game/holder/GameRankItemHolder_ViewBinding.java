/*
 * Connects a GameRankItemHolder to its row view. The constructor finds each required child under
 * source, stores it in the holder's fields, and gives the category and genre tags debounced click
 * listeners that call the holder's onTagClick. unbind undoes this by nulling every field and
 * detaching both listeners. It may run only once; a second call throws IllegalStateException.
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
import cn.peltevan.gacha.module.game.widget.DownloadButton;
import cn.peltevan.gacha.module.game.widget.GameDownLoadProgressBar;
import cn.peltevan.gacha.widget.MediaImageView;

public class GameRankItemHolder_ViewBinding implements Unbinder {
  private GameRankItemHolder target;

  /**
   * Keeps the tv_cate view so unbind can remove its listener after the holder's field has been
   * nulled.
   */
  private View view2131297958;

  private View view2131298022;

  @UiThread
  public GameRankItemHolder_ViewBinding(final GameRankItemHolder target, View source) {
    this.target = target;

    View view;
    // If an id is missing from source or has the wrong class, the quoted field name is reported at
    // bind time.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRankNum = Utils.findRequiredViewAsType(source, R.id.tv_game_rank_num, "field 'mRankNum'", TextView.class);
    target.mDownloads = Utils.findRequiredViewAsType(source, R.id.tv_game_downloads_num, "field 'mDownloads'", TextView.class);
    target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
    // The tag views are fetched untyped so one reference can be both cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'mTvCate' and method 'onTagClick'");
    target.mTvCate = Utils.castView(view, R.id.tv_cate, "field 'mTvCate'", TextView.class);
    view2131297958 = view;
    // Rapid repeat taps are debounced, and the tapped View is passed on so onTagClick can tell the
    // category tag from the genre tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genre, "field 'mTvGenre' and method 'onTagClick'");
    target.mTvGenre = Utils.castView(view, R.id.tv_genre, "field 'mTvGenre'", TextView.class);
    view2131298022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick(p0);
      }
    });
    target.mBtnDown = Utils.findRequiredViewAsType(source, R.id.btn_game_down, "field 'mBtnDown'", DownloadButton.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.game_rank_download_bg, "field 'mProgress'", GameDownLoadProgressBar.class);
    target.mRlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'mRlTag'", RelativeLayout.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvGameBrief = Utils.findRequiredViewAsType(source, R.id.tv_game_brief, "field 'mTvGameBrief'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankItemHolder target = this.target;
    // Nulling target before touching any views makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mRankNum = null;
    target.mDownloads = null;
    target.mTvAvgScore = null;
    target.mTvCate = null;
    target.mTvGenre = null;
    target.mBtnDown = null;
    target.mProgress = null;
    target.mRlTag = null;
    target.mVDivider = null;
    target.mTvGameBrief = null;

    // The listeners are cleared through the saved references because the holder fields are already
    // null at this point.
    view2131297958.setOnClickListener(null);
    view2131297958 = null;
    view2131298022.setOnClickListener(null);
    view2131298022 = null;
  }
}
