/*
 * Shows one game's detail screen. It takes the game id from the launch intent or a routed link,
 * asks GameDetailPresenter for the game, and once onGetGame delivers it fills the header (cover or
 * head video, icon, rating, publisher, favorite and comment state) and builds the tabs and
 * ViewPager pages. A collapsing AppBarLayout drives the toolbar tint, the toolbar icon and a
 * bottom floating download bar as the user scrolls. EventBus handlers, registered in onCreate and
 * released in onDestroy, keep the comment count, the comment button text and the selected page in
 * step with the child pages. Rotation or the video's full-screen button switches between the
 * in-layout video and a landscape full-screen layout, and isFullScreen is shared by both paths and
 * by the floating bar.
 */
package cn.peltevan.gacha.module.game.detail;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.base.BasePageChangeListener;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GamePublisher;
import cn.peltevan.common.model.GameVideo;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.module.game.TitleUIHelper;
import cn.peltevan.gacha.module.game.adapter.GameDetailFragmentPagerAdapter;
import cn.peltevan.gacha.module.game.detail.comment.GameDetailCommentFragment;
import cn.peltevan.gacha.module.game.detail.comment.event.ClickToModifyMyCommentEvent;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.PostGameCommentActivity2;
import cn.peltevan.gacha.module.game.detail.fragment.GameDetailFragment;
import cn.peltevan.gacha.module.game.detail.fragment.GameDetailGiftFragment;
import cn.peltevan.gacha.module.game.event.CommentCountEvent;
import cn.peltevan.gacha.module.game.event.DeleteGameCommmentEvent;
import cn.peltevan.gacha.module.game.event.GameDetailPageSelectEvent;
import cn.peltevan.gacha.module.game.holder.GoogleAndVpnHolder;
import cn.peltevan.gacha.module.game.presenter.GameDetailPresenter;
import cn.peltevan.gacha.module.game.presenter.GameFavoritePresenter;
import cn.peltevan.gacha.module.game.publisher.PublisherDetailActivity;
import cn.peltevan.gacha.module.game.template.discussion.GameDiscussionFragment;
import cn.peltevan.gacha.module.game.template.main.GameTemplateActivity;
import cn.peltevan.gacha.module.game.widget.GameDetailDownloadButton;
import cn.peltevan.gacha.module.game.widget.GameDetailDownloadButtonTop;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.widget.MediaImageView;
import cn.peltevan.youkuplayer.MtYkVideoView;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.peltevan.gulutool.statistics.Statistics;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youku.cloud.player.VideoDefinition;
import com.youku.cloud.player.YoukuUIListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both routes open this activity; initIntentData checks the raw routed URL for "comments" to
 * decide whether to open on the comment tab.
 */
@SuppressWarnings("ConstantConditions")
@Router(value = {"game/:gameId", "game/:gameId/comments"}, longParams = "gameId")
public class GameDetailActivity extends BaseActivity implements
    GameDetailPresenter.GameDetailView,
    GameFavoritePresenter.GameFavorView {

  // Header height is screen width times 0.5625, so a 1080 px wide screen gives a 607 px tall cover
  // (607.5 truncated by the int cast).
  private static final float SCREEN_RATE = 0.5625f;//16 : 9

  private static final String TAG = "GameDetailActivity";

  @BindView(R.id.iv_game_strategy) ImageView ivGameStrategy;//游戏攻略
  @BindView(R.id.ll_tab) LinearLayout llTab;
  @BindView(R.id.ll_top) LinearLayout llTop;
  private GameDetailFragmentPagerAdapter mAdapter;
  @BindView(R.id.app_bar) AppBarLayout mAppBar;
  @BindView(R.id.iv_favorite) ImageView mCollectBtn;
  private GameDetailCommentFragment mCommentFragment;
  @BindView(R.id.game_detail_down_btn) GameDetailDownloadButtonTop mDownload;
  @BindView(R.id.btn_download) GameDetailDownloadButton mFloatingDownload;
  @BindView(R.id.game_detail_floating_window) LinearLayout mFloatingWindow;
  @BindView(R.id.game_detail_icon) MediaImageView mGameIcon;
  @BindView(R.id.iv_cover) ImageView mIvCover;//折叠图片顶部
  @BindView(R.id.iv_forum_post) ImageView mIvFourmPost;//发帖
  @BindView(R.id.iv_play_mask) ImageView mIvPlayMask;
  @BindView(R.id.iv_screen_short_mask) ImageView mIvScreenShortMask;//视频图片蒙层
  @BindView(R.id.fl_toolbar) View mLlToolBar;
  @BindView(R.id.tabs) TabLayout mTabLayout;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.iv_icon) MediaImageView mToolbarIcon;
  @BindView(R.id.game_detail_ratingBar) AppCompatRatingBar mRatingBar;
  @BindView(R.id.tv_comment) TextView mTvGameDetailWriteComment;
  @BindView(R.id.tv_game_name) TextView mTvGameName;
  @BindView(R.id.tv_publisher) TextView mTvPublisher;
  @BindView(R.id.game_detail_no_rank_avg) TextView mTvNoRankAvg;
  @BindView(R.id.game_detail_rank_avg) TextView mTvRankAvg;
  @BindView(R.id.tv_write_comment) TextView mTvWriteComment;
  @BindView(R.id.vs_google_vpn) ViewStub mVsGoogleVpn;
  @BindView(R.id.ykvideo_view) MtYkVideoView mYkVideoView;
  @BindView(R.id.toolbar_layout) CollapsingToolbarLayout toolbarLayout;
  @BindView(R.id.video_container) FrameLayout videoContainer;
  @BindView(R.id.viewPager) ViewPager viewPager;
  private String videoId;
  private Game mGame;
  // -1 means no id was passed; onGetGame replaces it with the loaded game's id.
  private long mGameId = -1;
  private GameFavoritePresenter mFavorPresenter;
  private GameDetailPresenter mPresenter;
  // mFragments and mTabTitles are parallel lists filled by initTabsAndFragments, so index i of
  // each describes the same page, and the page listener finds a page's title by its position.
  private List<Fragment> mFragments = new ArrayList<>();
  private List<String> mTabTitles = new ArrayList<>();
  // Count label inside the comment tab; its tag holds the raw count as a Long, which the
  // CommentCountEvent handler reads and updates.
  private TextView mNumComment;
  // Tracks the selected page so change2portrait can restore the strategy or post button that
  // belongs to it.
  private int mCurrentViewPagerPosition = 0;
  // Last state passed to changeFloatingWindow; it flips on each change, so repeated scroll
  // callbacks with the same state do not restart the animation.
  private boolean showFloatingWindow;//显示底部浮窗

  // Set from the routed URL; initViewPager then selects the comment page.
  private boolean turnComments = false;
  // Set and cleared only by change2landscape and change2portrait; it picks the action of the
  // full-screen button and stops the floating bar from appearing in full screen.
  private boolean isFullScreen = false;

  // Ids listed as template games in the cached config open GameTemplateActivity instead; every
  // other id opens this screen with the id as a long extra.
  public static void launch(Context from, Long gameId) {
    if (isTemplateGame(gameId))
      GameTemplateActivity.launch(from, gameId);
    else {
      Intent intent = new Intent(from, GameDetailActivity.class);
      intent.putExtra("gameId", gameId);
      from.startActivity(intent);
    }
  }

  // Returns false when no config is cached or the config has no template list.
  private static boolean isTemplateGame(long gameId) {
    boolean isTemplate = false;
    OverAllConfig config = ConfigCacher.getConfig();
    if (config != null) {
      List<Long> gameIds = config.getTemplateGames();
      if (gameIds != null) {
        isTemplate = gameIds.contains(gameId);
      }
    }
    return isTemplate;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs first so that mGameId is set before initData asks the presenter for the game.
    initIntentData();
    StatusBarUtil.sinkBarWithColor(Color.TRANSPARENT, GameDetailActivity.this);
    setContentView(R.layout.activity_game_detail);
    // Binding comes before EventBus registration and initData because the event handlers and
    // loadGameInfo write to the bound views.
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    initData();
    initToolBarScroll();
  }


  // Lets child pages switch tabs; the index must fall within the pages the adapter holds.
  @Subscribe
  public void onEvent(GameDetailPageSelectEvent event) {
    viewPager.setCurrentItem(event.index);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mYkVideoView != null) {
      mYkVideoView.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mYkVideoView != null) {
      mYkVideoView.onPause();
    }
  }

  // Uses mGameId, which is still -1 if no id was passed and no game has loaded yet.
  @Override
  protected String getStatisticsPageUrl() {
    return "games/" + mGameId;
  }

  // The video view is destroyed and released before this activity unregisters and finishes its own
  // teardown.
  @Override
  public void onDestroy() {
    if (mYkVideoView != null) {
      mYkVideoView.onDestroy();
      mYkVideoView.release();
    }
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  // The presenter answers through onGetGame or onGetGameFailed, and both hide the loading dialog
  // shown here.
  private void initData() {
    if (!isFinishing()) {
      showLoadingDialog();
    }
    mPresenter = new GameDetailPresenter(this);
    mPresenter.getGame(mGameId);
  }

  @Override
  public void onGetGame(Game game) {
    hideLoadingDialog();
    // A null game only hides the dialog and leaves the screen unfilled.
    if (game != null) {
      mGame = game;
      mGameId = game.getId();
      loadGameInfo();
    }
  }

  @Override
  public void onGetGameFailed(Throwable e) {
    hideLoadingDialog();
    // A 404 closes the screen after the toast; any other error shows its message and keeps the
    // screen open.
    if (ErrorHandler.getErrorCode(e) == 404) {
      NewToast.show("游戏不存在,或已下架", false);
      finish();
    } else {
      NewToast.show(ErrorHandler.getErrorMessage(e), false);
    }
  }

  private void initIntentData() {
    // A string "appId" extra wins over the long "gameId" extra; it must be a decimal number,
    // because Long.valueOf throws on anything else.
    String linkGameId = getIntent().getStringExtra("appId");
    if (!TextUtils.isEmpty(linkGameId)) {
      mGameId = Long.valueOf(linkGameId);
    } else {
      mGameId = getIntent().getLongExtra("gameId", -1);
    }
    String rawUri = getIntent().getStringExtra(Routers.KEY_RAW_URL);
    // Any raw routed URL containing "comments" opens the comment tab, as with the
    // "game/:gameId/comments" route.
    if (!TextUtils.isEmpty(rawUri) && rawUri.contains("comments")) {
      turnComments = true;
    }
  }

  // Only prepares the video view and stores the provider id; playback starts when the user taps a
  // mask in onPlayClick.
  private void initVideo(GameVideo headVideo) {
    AliImage.load(headVideo.getCover())
        .heightPx((int) (DisplayUtil.getScreenWidth() * SCREEN_RATE))
        .centerCrop()
        .into(mIvScreenShortMask);
    mYkVideoView.attachActivity(this);
    mYkVideoView.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
    // Full screen is switched by this activity's change2landscape and change2portrait, not by the
    // video view.
    mYkVideoView.setUseOrientation(false);
    mYkVideoView.setShowBackBtn(false);
    mYkVideoView.unFullScreen();
    mYkVideoView.setUIListener(new MyYkUiListener());
    videoId = headVideo.getProviderVideoId();
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
    NewToast.show(ErrorHandler.getErrorMessage(t), false);

  }

  private void loadGameInfo() {
    GameVideo headVideo = mGame.getHeadVideo();
    // Without a head video the static cover is shown; with one, the video container replaces the
    // cover.
    if (headVideo == null) {
      AliImage.load(mGame.getCoverUrl())
          .widthDp(-1)
          .heightPx((int) (DisplayUtil.getScreenWidth() * SCREEN_RATE))
          .centerCrop()
          .into(mIvCover);
    } else {
      videoContainer.setVisibility(View.VISIBLE);
      mIvCover.setVisibility(View.GONE);
      initVideo(headVideo);
    }
    int favoriteIcon;
    if (mGame.isFavorited())
      favoriteIcon = R.drawable.icon_favorite_sel_2;
    else
      favoriteIcon = R.drawable.icon_favorite_nor_2;
    mCollectBtn.setImageResource(favoriteIcon);
    if (mGame.isCommentedByMe()) {
      mTvWriteComment.setText("己评价");
      mTvWriteComment.setCompoundDrawables(null, null, null, null);
      mTvGameDetailWriteComment.setText("己评价");
      mTvGameDetailWriteComment.setCompoundDrawables(null, null, null, null);
    }
    mGameIcon.setMedia(mGame.getIcon());
    mDownload.setGame(mGame);
    mFloatingDownload.setGame(mGame);
    // Scales the average rank from the game's own maximum rank onto the bar's five stars.
    mRatingBar.setRating(mGame.getAvgRank() / mGame.getMaxRank() * 5);
    String score = mGame.getAvgRankString();
    // An empty average string hides the stars; the same string decides below whether the no-rank
    // label or the number is shown.
    if (score.isEmpty()) {
      mRatingBar.setVisibility(View.GONE);
    } else {
      mRatingBar.setVisibility(View.VISIBLE);
    }
    mTvGameName.setText(mGame.getTitle());
    GamePublisher publisher = mGame.getPublisher();
    if (publisher == null || TextUtils.isEmpty(publisher.getName())) {
      mTvPublisher.setVisibility(View.GONE);
    } else {
      // The span starts at 3, the length of the three-character prefix "厂商：", so only the
      // publisher name takes the accent color.
      String publisherName = "厂商：" + publisher.getName();
      SpannableString sp = new SpannableString("厂商：" + publisher.getName());
      sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gulu_accent)), 3, publisherName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      mTvPublisher.setText(sp);
    }
    if (mGame.requiresGoogle() || mGame.requiresVpn()) {
      // A ViewStub can be inflated only once, and initTabsAndFragments appends to its lists, so
      // loadGameInfo has to run once per activity.
      View view = mVsGoogleVpn.inflate();
      GoogleAndVpnHolder.init(view).bind(mGame);
    }
    String avg = mGame.getAvgRankString();
    if (TextUtils.isEmpty(avg)) {
      mTvNoRankAvg.setVisibility(View.VISIBLE);
    } else {
      mTvRankAvg.setText(avg);
    }
    /**
     * 初始化攻略
     */
    mCurrentViewPagerPosition = 0;
    // Position is reset to the first page, the detail tab, so the strategy button state applies to
    // the page shown first.
    initStrategy();
    initTabsAndFragments();//动态加载TAB
    initViewPager();//viewpager
  }

  private void initStrategy() {
    // The strategy button appears only when the game has a non-empty wiki URL.
    if (!TextUtils.isEmpty(mGame.getWikiUrl())) {
      ivGameStrategy.setVisibility(View.VISIBLE);
    } else {
      ivGameStrategy.setVisibility(View.GONE);
    }
  }

  private void initForumPost() {
    Long forumId = mGame.getForumId();
    // A null or zero forum id hides the post button; initTabsAndFragments uses the same test to
    // decide whether to add the forum tab.
    if (forumId == null || forumId == 0) {
      mIvFourmPost.setVisibility(View.GONE);
    } else {
      mIvFourmPost.setVisibility(View.VISIBLE);
    }
  }

  @SuppressLint("CutPasteId")
  private void initViewPager() {
    mAdapter = new GameDetailFragmentPagerAdapter(getSupportFragmentManager(),
        mFragments, mTabTitles);
    viewPager.setAdapter(mAdapter);
    mTabLayout.setupWithViewPager(viewPager);

    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = mTabLayout.getTabAt(i);
      if (tab != null) {
        // Tabs are matched by their visible text, so the tab titles from string resources must
        // read exactly "评价" and "圈子" for these custom views to be used.
        boolean isComment = TextUtils.equals(tab.getText(), "评价");
        if (isComment) {
          tab.setCustomView(R.layout.tab_item_game_detail);
          View view = tab.getCustomView();
          assert view != null;

          TextView tabComment = (TextView) view.findViewById(R.id.tv_title);//评价
          tabComment.setText("评价");
          mNumComment = (TextView) view.findViewById(R.id.tv_num);
          // The raw count is kept in the tag so that later events can add to it, while the label
          // shows NumberUtil's display form.
          long commentNum = mGame.getStats().getComments();
          String displayNum = NumberUtil.getDisplayCount(commentNum);
          mNumComment.setText(displayNum);
          mNumComment.setTag(commentNum);
        } else {
          boolean isQuanzi = TextUtils.equals(tab.getText(), "圈子");//圈子
          if (isQuanzi) {
            tab.setCustomView(R.layout.tab_item_game_detail);
            View view = tab.getCustomView();
            assert view != null;

            TextView tabTitleQuanzi = (TextView) view.findViewById(R.id.tv_title);
            TextView tabNumQuanzi = (TextView) view.findViewById(R.id.tv_num);
            tabTitleQuanzi.setText("圈子");
            if (mGame != null) {
              long topics = mGame.getStats().getTopics();
              String displayCount = NumberUtil.getDisplayCount(topics);
              tabNumQuanzi.setText(displayCount);
            }
          }
        }
      }
    }

    hideLoadingDialog();
    /**
     * 更改攻略位置
     */
    viewPager.addOnPageChangeListener(new BasePageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        /**
         * 存储当前位置
         */
        mCurrentViewPagerPosition = position;
        /**
         * 当切换到详情时出现攻略
         */
        if ("详情".equals(mTabTitles.get(position))) {
          initStrategy();//游戏攻略
        } else {
          ivGameStrategy.setVisibility(View.GONE);
        }

        /**
         * 当切换到圈子时出现发帖
         */
        if ("圈子".equals(mTabTitles.get(position))) {
          /**
           * 统计主动点击圈子
           */
          Statistics.gameGquanItemClick(mGame.getId() + "", mGame.getTitle());
          initForumPost();//游戏圈子
        } else {
          mIvFourmPost.setVisibility(View.GONE);
        }

        /**
         * 当切换到礼包时进行统计
         */
        if ("礼包".equals(mTabTitles.get(position))) {
          /**
           * 统计点击进入游戏礼包
           */
          Statistics.gameGiftClick(mGame.getId() + "", mGame.getTitle());
        }

      }
    });

    if (turnComments) {
      // Index 1 is always the comment page, because initTabsAndFragments adds it second whatever
      // other tabs exist.
      viewPager.setCurrentItem(1);
    }
  }

  @Subscribe
  public void onEvent(CommentCountEvent event) {
    // Events that arrive before the comment tab is built are ignored.
    if (mNumComment != null) {
      LogUtil.d("onComment Event");
      String displayNum;
      // addOne adds to the stored count, so a tag of 99 becomes 100 and is shown through
      // NumberUtil; otherwise the event's count replaces both the label and the tag.
      if (event.addOne) {
        long lastNum = (long) mNumComment.getTag();
        displayNum = NumberUtil.getDisplayCount(lastNum + 1);
        mNumComment.setTag(lastNum + 1);
      } else {
        displayNum = NumberUtil.getDisplayCount(event.count);
        mNumComment.setTag((long) event.count);
      }
      mNumComment.setText(displayNum);
    }
  }

  // Runs on the main thread and reacts only to comments on the game shown here.
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCommentSuccess(GameComment comment) {
    if (comment.getGameId().equals(mGame.getId())) {
      mGame.setCommented(true);
      // Raises the game's comment count only from 0 to 1; any other count is left as it is.
      if (mGame.getStats().getComments() == 0) {
        mGame.getStats().setComments(1);
      }
      mTvWriteComment.setText("己评价");
      mTvWriteComment.setCompoundDrawables(null, null, null, null);
      mTvGameDetailWriteComment.setText("己评价");
      mTvGameDetailWriteComment.setCompoundDrawables(null, null, null, null);
    }
  }

  // Clears the commented state and lowers a count of exactly 1 to 0, then restores the comment
  // label and its icon on both comment buttons.
  @Subscribe
  public void onDeleteComment(DeleteGameCommmentEvent event) {
    mGame.setCommented(false);
    if (mGame.getStats().getComments() == 1) {
      mGame.getStats().setComments(0);
    }
    mTvWriteComment.setText("评价");
    Drawable drawable = getResources().getDrawable(R.drawable.game_detail_comments);
    // setCompoundDrawables draws a drawable using the bounds it already has, so the bounds must be
    // set first; the same drawable is used on both views.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    mTvWriteComment.setCompoundDrawables(drawable, null, null, null);
    mTvGameDetailWriteComment.setText("评价");
    mTvGameDetailWriteComment.setCompoundDrawables(drawable, null, null, null);
  }

  // Page order is fixed: detail at 0 and comments at 1, then the forum page if the forum id is
  // non-zero, then the gift page when the game has gifts.
  private void initTabsAndFragments() {
    mTabTitles.add(getString(R.string.tab_detail));
    mTabTitles.add(getString(R.string.tab_comment));
    mFragments.add(GameDetailFragment.newInstance(mGame));
    mCommentFragment = GameDetailCommentFragment.newInstance(mGame);
    mFragments.add(mCommentFragment);
    Long forumId = mGame.getForumId();
    if (forumId != null && forumId != 0) {
      mTabTitles.add(getString(R.string.tab_forum));
      mFragments.add(GameDiscussionFragment.newInstance(mGame));
    }
    if (mGame.getHasGift() == YesNo.yes) {
      mTabTitles.add(getString(R.string.tab_gift));
      mFragments.add(GameDetailGiftFragment.newInstance(mGameId));
    }
  }

  @OnClick({R.id.iv_forum_post, R.id.iv_game_strategy, R.id.tv_publisher})
  public void OnClick(View v) {
    switch (v.getId()) {
      case R.id.iv_game_strategy:
        // A strategy tap is counted in statistics even when there is no wiki URL to open.
        if (!TextUtils.isEmpty(mGame.getWikiUrl())) {
          Intent intent = new Intent(this, WebViewActivity.class);
          intent.putExtra("title", mGame.getTitle());
          intent.putExtra("stringUrl", mGame.getWikiUrl());
          intent.putExtra("authRequired", YesNo.yes);
          startActivity(intent);
        }
        Statistics.onStrategyClick(mGameId);
        break;
      case R.id.iv_forum_post:
        onPostClick();
        break;
      case R.id.tv_publisher:
        // The publisher label is visible only when the game has a named publisher, so this tap
        // always has a publisher to open.
        PublisherDetailActivity.launch(this, mGame.getPublisher().getId());
        break;
    }
  }

  @OnClick(R.id.iv_icon)
  public void onIconClick() {
  }

  private void onPostClick() {
    // Opens the post screen for the game's forum only after isAndLogin returns true.
    if (isAndLogin()) {
      PublishActivity.launch(this, mGame.getForumId());
    }
  }

  @OnClick({R.id.tv_comment, R.id.tv_write_comment})
  public void onWriteCommentClick() {
    // Users who are not logged in go to login; otherwise the comment page is selected before the
    // edit or post step starts.
    if (!UserUtils.isLogin(this)) {
      startActivity(new Intent(this, LoginActivity.class));
    } else {
      if (viewPager != null) {
        viewPager.setCurrentItem(1);
      }
      if (mGame.isCommentedByMe()) {
        // A sticky event stays stored on the bus, so the comment page receives it even if it
        // subscribes after this post.
        EventBus.getDefault().postSticky(new ClickToModifyMyCommentEvent());
      } else {
        PostGameCommentActivity2.launch(this, mGameId);
      }
      Statistics.onWirteCommentClick(mGameId);
    }
  }

  @OnClick({R.id.iv_back})
  public void onBackClick() {
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back in landscape requests portrait instead of closing; onConfigurationChanged then runs
    // change2portrait.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      // 获得当前屏幕的方向
      Configuration configuration = this.getResources().getConfiguration();
      if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        //调用切换为竖屏显示方法
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Sends each new orientation to its layout mode; other orientations change nothing.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      change2landscape();//横屏
    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      change2portrait();//竖屏
    }
  }

  /**
   * 横屏
   */
  private void change2landscape() {
    // Hides the overlay buttons and the floating bar, fills the window with the video, and pins
    // the app bar: a scroll flag of SNAP alone drops SCROLL, so the header stops collapsing.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    mYkVideoView.setShowBackBtn(true);
    mYkVideoView.fullScreen();
    isFullScreen = true;
    //影藏布局
    ivGameStrategy.setVisibility(View.GONE);
    mIvFourmPost.setVisibility(View.GONE);
    mFloatingWindow.setVisibility(View.GONE);
    //全屏显示
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    //强制固定工具栏
    AppBarLayout.LayoutParams flagParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
    flagParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
    toolbarLayout.setLayoutParams(flagParams);
    //隐藏标题
    mToolbar.setVisibility(View.GONE);

    //控制小窗口大小
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // The container takes the full screen height so the video covers the whole display.
    lp.height = DisplayUtil.getScreenHeight();
    videoContainer.setLayoutParams(lp);
    mYkVideoView.setShowBackBtn(true);
  }

  private void change2portrait() {
    // Reverses change2landscape; the isEmpty checks cover rotation before the tabs exist, and only
    // the current tab's button is restored.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    mYkVideoView.setShowBackBtn(false);
    mYkVideoView.unFullScreen();
    isFullScreen = false;
    //清除全屏
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    if (!mTabTitles.isEmpty() && "详情".equals(mTabTitles.get(mCurrentViewPagerPosition))) {
      initStrategy();//游戏攻略
    }
    if (!mTabTitles.isEmpty() && "圈子".equals(mTabTitles.get(mCurrentViewPagerPosition))) {
      initForumPost();//游戏圈子
    }
    //恢复工具栏折叠滚动
    AppBarLayout.LayoutParams flagParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
    // Restores SCROLL with EXIT_UNTIL_COLLAPSED, so the header collapses again down to the
    // toolbar.
    flagParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
    toolbarLayout.setLayoutParams(flagParams);
    //显示标题
    mToolbar.setVisibility(View.VISIBLE);
    //控制小窗口大小
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    videoContainer.setLayoutParams(lp);
  }

  /**
   * 初始化Toolbar
   */
  private void initToolBarScroll() {
    // Sizes the cover to 16:9 and sets coverBottom to the cover height plus 16 dp, the scroll
    // distance at which the toolbar turns solid and shows the game icon.
    WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
    int width = wm.getDefaultDisplay().getWidth();
    mIvCover.getLayoutParams().height = (int) (width * SCREEN_RATE);
    final int coverBottom = (int) (width * SCREEN_RATE) + DensityUtil.dp2px(16);
    mAppBar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
      final int maxScroll = appBarLayout.getTotalScrollRange();
      // verticalOffset is zero or negative as the header collapses, so its absolute value is
      // compared; the floating bar shows only when the header is fully collapsed.
      if (Math.abs(verticalOffset) >= maxScroll) {
        changeFloatingWindow(true);//显示浮窗
      } else {
        changeFloatingWindow(false);//隐藏浮窗
      }

      if (Math.abs(verticalOffset) >= coverBottom) {
        mLlToolBar.setBackgroundColor(getResources().getColor(R.color.gulu_bar_withe));
      } else {
        // Before coverBottom, TitleUIHelper picks the toolbar color from the offset, and past it
        // the color is fixed.
        int titleColor = TitleUIHelper.getTitleColor(verticalOffset, coverBottom);
        mLlToolBar.setBackgroundColor(titleColor);
      }

      if (mGame != null) {
        if (Math.abs(verticalOffset) >= coverBottom) {
          // Checking visibility first means setMedia runs only when the icon goes from hidden to
          // shown, not on every scroll callback.
          if (mGame.getIcon() != null && mToolbarIcon.getVisibility() == View.INVISIBLE) {
            mToolbarIcon.setVisibility(View.VISIBLE);
            mToolbarIcon.setMedia(mGame.getIcon());
          }
        } else {
          if (mGame.getIcon() != null && mToolbarIcon.getVisibility() == View.VISIBLE) {
            mToolbarIcon.setVisibility(View.INVISIBLE);
          }
        }
      }
    });
  }

  private void changeFloatingWindow(boolean isShow) {
    // Animates only when the requested state differs; it slides the bar in from its own height to
    // 0 (or out again) over 500 ms, and in full screen skips the animation but still flips the
    // flag so it follows the app bar.
    if (showFloatingWindow != isShow) {
      if (isShow && !isFullScreen) {
        mFloatingWindow.setVisibility(View.VISIBLE);
        ObjectAnimator animIn = ObjectAnimator.ofFloat(mFloatingWindow, "translationY",
            mFloatingWindow.getHeight(), 0);
        animIn.setDuration(500);
        animIn.start();
      } else if (!(isFullScreen)) {
        ObjectAnimator animOut = ObjectAnimator.ofFloat(mFloatingWindow, "translationY",
            0, mFloatingWindow.getHeight());
        animOut.setDuration(500);
        animOut.start();
      }
      showFloatingWindow = !showFloatingWindow;
    }
  }

  @OnClick({R.id.iv_play_mask, R.id.iv_screen_short_mask})
  public void onPlayClick() {
    // The masks sit in the video container, which is visible only when initVideo has stored a
    // videoId.
    mIvPlayMask.setVisibility(View.GONE);
    mIvScreenShortMask.setVisibility(View.GONE);
    mYkVideoView.playYoukuVideo(videoId);
  }

  @OnClick(R.id.iv_share)
  void onShareClicked() {
    // The share link is built from the game id; title, description and icon come from the loaded
    // game.
    String link = String.format("http://web.share-host.example/game/%s", mGame.getId());
    new SharePopupWindow(this, new ShareModel()
        .setTitle(mGame.getTitle())
        .setContent(mGame.getDescription())
        .setIconUrl(mGame.getIconUrl())
        .setUrl(link))
        .show(this);
  }

  @OnClick(R.id.iv_favorite)
  void onCollectClick() {
    // Users who are not logged in go to login with request code 3; otherwise one lazily created
    // presenter toggles the favorite based on the game's current state.
    if (!UserUtils.isLogin(this)) {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivityForResult(intent, 3);
    } else {
      if (mFavorPresenter == null) {
        mFavorPresenter = new GameFavoritePresenter(this);
      }
      if (mGame.isFavorited()) {
        mFavorPresenter.deleteFavoriteGame(mGame.getId());
      } else {
        mFavorPresenter.addFavoriteGame(mGame.getId());
      }
    }
  }

  /**
   * 取消收藏成功回调
   */
  @Override
  public void onUnFavorSuccess(long favoriteId) {
    // Updating mGame makes the next tap choose the opposite action.
    mGame.setFavorite(false);
    mCollectBtn.setImageResource(R.drawable.icon_favorite_nor_2);
    NewToast.show("取消收藏成功", true);
  }

  /**
   * 收藏成功回调
   */
  @Override
  public void onFavorSuccess(String gameId) {
    mGame.setFavorite(true);
    mCollectBtn.setImageResource(R.drawable.icon_favorite_sel_2);
    NewToast.show(R.string.favorite_success, true);
  }


  // Handles the video view's own buttons: back always returns to portrait, and the full-screen
  // button toggles according to isFullScreen.
  private class MyYkUiListener implements YoukuUIListener {

    /**
     * 回退点击回调，竖屏取消全屏
     */
    @Override
    public void onBackBtnClick() {
      change2portrait();

    }

    /**
     * 全屏  按钮点击回调
     */
    @Override
    public void onFullBtnClick() {
      if (isFullScreen) {
        change2portrait();
      } else {
        change2landscape();
      }
    }
  }
}
