/*
 * Shows one game's template page. It reads a game id from the intent, asks GameDetailPresenter for
 * the game, and once onGetGame arrives fills the title bar, the header, the tab pager and the
 * bottom bar from that game. All three holders are given the same Game instance, so changes made
 * to it, such as the commented flag set by an event, are seen by all of them. App bar scrolling
 * drives the bottom bar's slide and the title bar's color. Page changes decide which of the gift
 * icon, the bottom bar and the post button are visible.
 */
package cn.peltevan.gacha.module.game.template.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.base.BasePageChangeListener;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.Template;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.module.game.detail.comment.event.ClickToModifyMyCommentEvent;
import cn.peltevan.gacha.module.game.presenter.GameDetailPresenter;
import cn.peltevan.gacha.module.game.template.gift.GameGiftActivity;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameTemplateActivity extends BaseActivity implements GameDetailPresenter.GameDetailView {
    /**
     * Intent extra key for the numeric id; launch writes it and initIntentData reads it.
     */
    private static final String GAME_ID = "gameId";

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.game_detail_floating_window)
    LinearLayout mFloatingBar;
    @BindView(R.id.rl_head)
    RatioRelativeLayout mRlHead;
    @BindView(R.id.iv_gift)
    View mIvGift;
    @BindView(R.id.iv_post)
    View mIvPost;

    private BottomBarHolder mBottomBar;
    private HeadHolder mHeadHolder;
    private TitleHolder mTitleHolder;

    private GameDetailPresenter mPresenter;
    private Game mGame;
    /**
     * -1 marks an id that is missing or could not be parsed.
     */
    private Long mGameId;

    public static void launch(Context context, Long gameId) {
        Intent intent = new Intent(context, GameTemplateActivity.class);
        intent.putExtra(GAME_ID, gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is hidden at the end of loadGameInfo, or when loading fails with a non-404 error.
        showLoadingDialog();

        // Fully transparent ARGB color for the status bar.
        StatusBarUtil.sinkBarWithColor(0x00000000, this);
        // The id must be read here, before the presenter request below uses it.
        initIntentData();

        setContentView(R.layout.activity_new_game_detail);
        ButterKnife.bind(this);

        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        mPresenter = new GameDetailPresenter(this);
        // The result comes back through onGetGame or onGetGameFailed.
        mPresenter.getGame(mGameId);

        initToolBarScroll();

        mViewPager.addOnPageChangeListener(onPageSelect());

        // The holders wrap views bound just above, so they are created after ButterKnife.bind.
        // loadGameInfo uses all three holders.
        mBottomBar = new BottomBarHolder(mFloatingBar);
        mHeadHolder = new HeadHolder(mRlHead);
        mTitleHolder = new TitleHolder(this);
    }

    private ViewPager.OnPageChangeListener onPageSelect() {
        return new BasePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the floating bar, plus the gift icon only when the game has a gift.
                // Page 1 shows the post button. Any other page hides all three.
                mIvGift.setVisibility(position == 0 && mGame.hasGift() ? View.VISIBLE : View.GONE);
                mFloatingBar.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mIvPost.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        };
    }

    @OnClick(R.id.iv_post)
    public void onPostTopicClick() {
        // Opens the publish screen for the game's forum.
        PublishActivity.launch(this, mGame.getForumId());
    }

    @Subscribe
    public void onEvent(ClickToModifyMyCommentEvent event) {
        if (mViewPager != null) {
            // Switches to the page at index 1.
            mViewPager.setCurrentItem(1);
        }
    }

    private void loadGameInfo() {
        // Order matters here. The adapter reads the tabs from mGame's template, and
        // setupWithViewPager creates the tabs from the adapter, so the forum tab's custom view can
        // only be set after both steps.
        mTitleHolder.bind(mGame);
        GameTemplatePagerAdapter adapter = new GameTemplatePagerAdapter(getSupportFragmentManager());
        adapter.setGame(mGame);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        List<Template.Tab> tabs = mGame.getTemplate().menuConfig;
        // -1 means no tab has id 2.
        int forumIndex = findForumIndex(tabs);
        if (-1 != forumIndex) {
            Template.Tab forumTab = tabs.get(forumIndex);
            TabLayout.Tab quanziTab = mTabLayout.getTabAt(forumIndex);
            if (quanziTab != null) {
                quanziTab.setCustomView(R.layout.tab_item_game_detail);
                View view = quanziTab.getCustomView();
                // setCustomView with a layout resource inflates that layout, so a view is expected
                // here.
                assert view != null;
                TextView tabTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tabNum = (TextView) view.findViewById(R.id.tv_num);

                tabTitle.setText(forumTab.name);

                if (mGame != null) {
                    // The topic count is formatted by NumberUtil for the tab's number label.
                    long topics = mGame.getStats().getTopics();
                    String displayCount = NumberUtil.getDisplayCount(topics);
                    tabNum.setText(displayCount);
                }
            }
        }

        //set head info
        mHeadHolder.bind(mGame);

        mBottomBar.bind(mGame);

        //set gift
        if (mGame.hasGift()) {
            mIvGift.setVisibility(View.VISIBLE);
        }

        hideLoadingDialog();
    }

    /**
     * Linear scan for the first tab whose id is 2. When nothing matches, the loop ends with the
     * index equal to the size. For example, ids [1, 3, 2] return 2, and ids [1, 3] return -1.
     */
    private int findForumIndex(List<Template.Tab> tabs) {
        int i;
        for (i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).id == 2) break;
        }
        return i == tabs.size() ? -1 : i;
    }

    @Override
    public void onGetGame(Game game) {
        // A null game is ignored.
        if (game != null) {
            mGame = game;
            // Replaces the id from the intent with the id of the loaded game.
            mGameId = game.getId();
            loadGameInfo();
        }
    }

    @Override
    public void onGetGameFailed(Throwable e) {
        // A 404 closes the screen after a toast. Any other error keeps the screen open, shows the
        // error message and closes the loading dialog.
        if (ErrorHandler.getErrorCode(e) == 404) {
            NewToast.show("游戏不存在,或已下架", false);
            finish();
        } else {
            NewToast.show(ErrorHandler.getErrorMessage(e), false);
            hideLoadingDialog();
        }
    }

    private void initIntentData() {
        // An "appId" string extra takes precedence over the numeric extra. It is trimmed and
        // parsed, and any parse failure gives -1.
        String linkGameId = getIntent().getStringExtra("appId");
        if (!TextUtils.isEmpty(linkGameId)) {
            try {
                mGameId = Long.valueOf(linkGameId.trim());
            } catch (Exception e) {
                mGameId = -1L;
            }
        } else {
            mGameId = getIntent().getLongExtra(GAME_ID, -1);
        }

        // Whichever source yields -1, the screen ends with a toast.
        if (mGameId == -1) {
            NewToast.show("未获取到gameId，请重新进入试试", false);
            finish();
        }
    }

    private void initToolBarScroll() {
        // verticalOffset is 0 when the app bar is fully expanded and reaches minus the total
        // scroll range when fully collapsed. The bottom bar shows only at full collapse: with a
        // range of 600, an offset of -600 shows it and -599 hides it.
        mAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int maxScroll = appBarLayout.getTotalScrollRange();
            mBottomBar.show(Math.abs(verticalOffset) >= maxScroll);
            if (mTitleHolder != null) {
                mTitleHolder.changeAlpha(verticalOffset, maxScroll);
            }
        });
    }

    @Subscribe()
    public void onEvent(GameComment comment) {
        // Only events for the game on screen count. A comment count of 0 is raised to 1, and
        // larger counts are left as they are.
        if (mGame != null && comment.getGameId().equals(mGame.getId())) {
            mGame.setCommented(true);
            if (mGame.getStats().getComments() == 0) {
                mGame.getStats().setComments(1);
            }
            mBottomBar.setCommented(true);
        }
    }

    @OnClick(R.id.iv_gift)
    public void onGiftClick() {
        Statistics.clickGameTemplateGifts(mGame);

        // Uses mGameId, which onGetGame keeps equal to the loaded game's id.
        GameGiftActivity.launch(this, mGameId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
