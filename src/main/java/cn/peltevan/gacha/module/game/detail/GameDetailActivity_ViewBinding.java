/*
 * Fills 29 view fields of the game detail activity from the given view tree and attaches debounced
 * click listeners to 11 views, each calling one of the activity's handlers. A view that fills a
 * field and also takes a click is looked up once and kept in a private field. iv_back and iv_share
 * take a click only and are kept the same way. unbind reverses both steps: it clears the
 * activity's fields, then removes each listener and drops the kept view. A missing id or a wrong
 * view type makes the constructor throw, leaving only the fields assigned before that lookup set.
 */
package cn.peltevan.gacha.module.game.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.GameDetailDownloadButton;
import cn.peltevan.gacha.module.game.widget.GameDetailDownloadButtonTop;
import cn.peltevan.gacha.widget.MediaImageView;
import cn.peltevan.youkuplayer.MtYkVideoView;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  /**
   * These private views exist only so unbind can remove the listeners set in the constructor. Each
   * is non-null from construction until unbind.
   */
  private View ivForumPostView;

  private View ivGameStrategyView;

  private View tvPublisherView;

  private View ivIconView;

  private View tvCommentView;

  private View tvWriteCommentView;

  /**
   * iv_back and iv_share have no activity field, so ivBackView and ivShareView are the only
   * references this binding keeps to those two views.
   */
  private View ivBackView;

  private View ivPlayMaskView;

  private View ivScreenShortMaskView;

  private View ivShareView;

  private View ivFavoriteView;

  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    // view is reused for every lookup that needs both a field and a listener. The cast result goes
    // to the activity and the raw view goes to a private field.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_game_strategy, "field 'ivGameStrategy' and method 'OnClick'");
    target.ivGameStrategy = Utils.castView(view, R.id.iv_game_strategy, "field 'ivGameStrategy'", ImageView.class);
    ivGameStrategyView = view;

    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    // The favourite button fills mCollectBtn here, but its onCollectClick listener is attached
    // last, at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'mCollectBtn' and method 'onCollectClick'");
    target.mCollectBtn = Utils.castView(view, R.id.iv_favorite, "field 'mCollectBtn'", ImageView.class);
    ivFavoriteView = view;

    target.mDownload = Utils.findRequiredViewAsType(source, R.id.game_detail_down_btn, "field 'mDownload'", GameDetailDownloadButtonTop.class);
    target.mFloatingDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'mFloatingDownload'", GameDetailDownloadButton.class);
    target.mFloatingWindow = Utils.findRequiredViewAsType(source, R.id.game_detail_floating_window, "field 'mFloatingWindow'", LinearLayout.class);
    target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.game_detail_icon, "field 'mGameIcon'", MediaImageView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_forum_post, "field 'mIvFourmPost' and method 'OnClick'");
    target.mIvFourmPost = Utils.castView(view, R.id.iv_forum_post, "field 'mIvFourmPost'", ImageView.class);
    ivForumPostView = view;
    // The play mask and the screenshot mask both lead to onPlayClick, which takes no argument, so
    // the handler cannot tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.iv_play_mask, "field 'mIvPlayMask' and method 'onPlayClick'");
    target.mIvPlayMask = Utils.castView(view, R.id.iv_play_mask, "field 'mIvPlayMask'", ImageView.class);
    ivPlayMaskView = view;
    view = Utils.findRequiredView(source, R.id.iv_screen_short_mask, "field 'mIvScreenShortMask' and method 'onPlayClick'");
    target.mIvScreenShortMask = Utils.castView(view, R.id.iv_screen_short_mask, "field 'mIvScreenShortMask'", ImageView.class);
    ivScreenShortMaskView = view;

    // mLlToolBar receives the view uncast, so no type check is made for fl_toolbar.
    target.mLlToolBar = Utils.findRequiredView(source, R.id.fl_toolbar, "field 'mLlToolBar'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mToolbarIcon' and method 'onIconClick'");
    target.mToolbarIcon = Utils.castView(view, R.id.iv_icon, "field 'mToolbarIcon'", MediaImageView.class);
    ivIconView = view;

    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.game_detail_ratingBar, "field 'mRatingBar'", AppCompatRatingBar.class);
    // tv_comment and tv_write_comment both fill fields, and both send taps to onWriteCommentClick.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvGameDetailWriteComment' and method 'onWriteCommentClick'");
    target.mTvGameDetailWriteComment = Utils.castView(view, R.id.tv_comment, "field 'mTvGameDetailWriteComment'", TextView.class);
    tvCommentView = view;

    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publisher, "field 'mTvPublisher' and method 'OnClick'");
    target.mTvPublisher = Utils.castView(view, R.id.tv_publisher, "field 'mTvPublisher'", TextView.class);
    tvPublisherView = view;

    target.mTvNoRankAvg = Utils.findRequiredViewAsType(source, R.id.game_detail_no_rank_avg, "field 'mTvNoRankAvg'", TextView.class);
    target.mTvRankAvg = Utils.findRequiredViewAsType(source, R.id.game_detail_rank_avg, "field 'mTvRankAvg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'mTvWriteComment' and method 'onWriteCommentClick'");
    target.mTvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'mTvWriteComment'", TextView.class);
    tvWriteCommentView = view;

    // The ViewStub is only stored here. Once it is inflated it replaces itself in the hierarchy,
    // and this field still refers to the stub, not the inflated view.
    target.mVsGoogleVpn = Utils.findRequiredViewAsType(source, R.id.vs_google_vpn, "field 'mVsGoogleVpn'", ViewStub.class);
    target.mYkVideoView = Utils.findRequiredViewAsType(source, R.id.ykvideo_view, "field 'mYkVideoView'", MtYkVideoView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // All 29 fields are assigned before the first listener is attached. OnClick is shared by the
    // forum post, game strategy and publisher views and receives the tapped view, so the activity
    // has to tell them apart by that argument.
    ivForumPostView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    ivGameStrategyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    tvPublisherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    ivIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick();
      }
    });
    tvCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteCommentClick();
      }
    });
    tvWriteCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteCommentClick();
      }
    });
    // iv_back has no field, so the description names only the method; that text appears in the
    // exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    ivPlayMaskView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    ivScreenShortMaskView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    // iv_share follows the same listener-only pattern, with taps going to onShareClicked.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClicked'");
    ivShareView = view;
    ivShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    ivFavoriteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views; any use of them
    // after unbind sees null.
    target.ivGameStrategy = null;
    target.llTab = null;
    target.llTop = null;
    target.mAppBar = null;
    target.mCollectBtn = null;
    target.mDownload = null;
    target.mFloatingDownload = null;
    target.mFloatingWindow = null;
    target.mGameIcon = null;
    target.mIvCover = null;
    target.mIvFourmPost = null;
    target.mIvPlayMask = null;
    target.mIvScreenShortMask = null;
    target.mLlToolBar = null;
    target.mTabLayout = null;
    target.mToolbar = null;
    target.mToolbarIcon = null;
    target.mRatingBar = null;
    target.mTvGameDetailWriteComment = null;
    target.mTvGameName = null;
    target.mTvPublisher = null;
    target.mTvNoRankAvg = null;
    target.mTvRankAvg = null;
    target.mTvWriteComment = null;
    target.mVsGoogleVpn = null;
    target.mYkVideoView = null;
    target.toolbarLayout = null;
    target.videoContainer = null;
    target.viewPager = null;

    // The anonymous listeners capture target, so removing each one and nulling its kept view also
    // ends the link from those views back to the activity.
    ivForumPostView.setOnClickListener(null);
    ivForumPostView = null;
    ivGameStrategyView.setOnClickListener(null);
    ivGameStrategyView = null;
    tvPublisherView.setOnClickListener(null);
    tvPublisherView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvWriteCommentView.setOnClickListener(null);
    tvWriteCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPlayMaskView.setOnClickListener(null);
    ivPlayMaskView = null;
    ivScreenShortMaskView.setOnClickListener(null);
    ivScreenShortMaskView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivFavoriteView.setOnClickListener(null);
    ivFavoriteView = null;
  }
}
