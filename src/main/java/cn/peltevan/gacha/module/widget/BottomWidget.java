/*
 * Drives the bottom tab bar of the main activity. It binds the tab views and turns a tab click, or
 * a direct switchFragment call, into a switch on MainFragmentManager. It then repaints every tab's
 * icon and text colour and re-evaluates the red dots. currSelectTabId and lastTimeStamp carry
 * state from one call to the next, and refreshBottomLayout always ends in loadRemind, so every
 * switch also refreshes the personal red dot. Whether the game tab is visible depends on the
 * feature config read once at construction; call init after construction to select the home tab.
 */
package cn.peltevan.gacha.module.widget;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.ConfigFretures;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Latests;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.model.Remind;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.maintab.ArticleFragment;
import cn.peltevan.gacha.module.game.GameFragment;
import cn.peltevan.gacha.module.home.HomeFragment;
import cn.peltevan.gacha.module.main.MainFragmentFactory;
import cn.peltevan.gacha.module.main.MainFragmentManager;

import com.google.gson.Gson;

/**
 * 目前这个类 用来管理MainActivity底部按钮.
 */
public class BottomWidget {
    /**
     * Id of the home tab container, the same id init selects.
     */
    public static final int homePage = R.id.ll_home;
    private FragmentActivity mActivity;
    /**
     * View id of the selected tab, one of the five ids handled in switchFragment;
     * refreshBottomLayout compares each tab against it.
     */
    private int currSelectTabId;
    private MainFragmentManager mFm;
    private boolean showRedPointSelf = false;
    /**
     * Time in milliseconds of the previous switchFragment call; starting at -1 makes the first
     * call count as more than 500 ms later.
     */
    private long lastTimeStamp = -1;

    @BindView(R.id.imgEveryday) ImageView imgEveryday;
    @BindView(R.id.textEveryday) TextView textEveryday;
    @BindView(R.id.ll_home) LinearLayout btnEveryday;

    @BindView(R.id.imgGame) ImageView imgGame;
    @BindView(R.id.textGame) TextView textGame;
    @BindView(R.id.ll_game) LinearLayout btnGame;
    @BindView(R.id.redPointGame) ImageView gameRedPoint;

    @BindView(R.id.imgMe) ImageView imgMe;
    @BindView(R.id.textMe) TextView textMe;
    @BindView(R.id.btnMe) LinearLayout btnMe;
    @BindView(R.id.redPointSelf) ImageView redPointSelf;

    @BindView(R.id.imgInformation) ImageView imgInformation;
    @BindView(R.id.textInformation) TextView textInformation;
    @BindView(R.id.ll_article) LinearLayout btnInformation;

    @BindView(R.id.imgGquan) ImageView imgGquan;
    @BindView(R.id.textGquan) TextView textGquan;
    @BindView(R.id.ll_gquan) LinearLayout btnGquan;

    /**
     * Stays null when ConfigCacher has no config, and in that case the game tab is shown.
     */
    private ConfigFretures mShowFeature;

    public BottomWidget(MainActivity activity) {
        // Binding has to come first, because every @BindView field is null until it runs.
        ButterKnife.bind(this, activity);
        mActivity = activity;
        mFm = new MainFragmentManager(activity.getSupportFragmentManager());

        //初始化需要显示的模块
        OverAllConfig config = ConfigCacher.getConfig();
        if (config != null) {
            mShowFeature = config.getFeatures();
        }
    }

    public static BottomWidget builder(MainActivity activity) {
        return new BottomWidget(activity);
    }

    /**
     * Recomputes the personal red dot from the cached Remind. The dot shows when conversations
     * exist, when any counter is above zero or when an app update is flagged.
     * Constants.hasAppUpdate is only read when a Remind is present, so a null Remind always hides
     * the dot.
     */
    public void loadRemind() {
        Remind mRemind = UserUtils.getmRemind();
        showRedPointSelf = false;
        if (mRemind != null) {
            showRedPointSelf =
                mRemind.getConversations() != null ||
                    mRemind.getComments() > 0 ||
                    mRemind.getThumbups() > 0 ||
                    mRemind.getMentions() > 0 ||
                    mRemind.getNotifications() > 0 ||
                    mRemind.getFollowers() > 0 ||
                    Constants.hasAppUpdate;
        }

        resetRedPoint();
    }


    private void resetRedPoint() {
        redPointSelf.setVisibility(showRedPointSelf ? View.VISIBLE : View.GONE);
    }

    public void setGameRedPointVisibilty(int visibilty) {
        gameRedPoint.setVisibility(visibilty);
    }

    /**
     * All five tab containers share one handler, and the clicked view's id picks the branch in
     * switchFragment.
     */
    @OnClick({R.id.ll_home, R.id.ll_game, R.id.ll_article, R.id.btnMe, R.id.ll_gquan})
    public void onClick(View view) {
        switchFragment(view.getId());
    }

    public void switchFragment(int tabId) {
        // The flag is true only when more than 500 ms have passed since the last call. For
        // example, calls at 1000 and 1300 ms give false for the second, so re-tapping the home tab
        // within 500 ms does not trigger scrollToTopOrRefresh.
        long curStamp = System.currentTimeMillis();
        boolean isQuickClick = (curStamp - lastTimeStamp > 500);
        lastTimeStamp = curStamp;
        Fragment fragment = null;
        switch (tabId) {
            case R.id.ll_home:
                // Scroll-or-refresh runs only when switchTo returns false and the 500 ms check
                // passed. The factory result is cast to HomeFragment, so index 0 must map to that
                // type.
                if (!mFm.switchTo(0) && isQuickClick) {
                    fragment = MainFragmentFactory.getFragment(0);
                    ((HomeFragment)fragment).scrollToTopOrRefresh();
                }
                break;
            case R.id.ll_game:
                // Opening the game tab clears its red dot whatever switchTo returns.
                setGameRedPointVisibilty(View.GONE);
                // 最近游戏存储
                String latestJson = SpUtil.getSp().getString("latest","");
                if (!TextUtils.isEmpty(latestJson)){
                    Gson gson= new Gson();
                    Latests latest = gson.fromJson(latestJson, Latests.class);
                    Latests.DataBean.Game gameLatest=latest.getData().getGame();
                    SpUtil.getSp().putLong(gameLatest.getClass().getSimpleName(),gameLatest.getCreatedAt().getTime());
                }
                // For the cast below to hold, index 2 must map to a GameFragment.
                if (!mFm.switchTo(2)) {
                    fragment = MainFragmentFactory.getFragment(2);
                    ((GameFragment)fragment).scrollToTop();
                }
                break;
            case R.id.ll_gquan:
                if (!mFm.switchTo(4)) {
                    fragment = MainFragmentFactory.getFragment(1);
                }
                break;
            case R.id.ll_article:
                // For the cast below to hold, index 1 must yield an ArticleFragment.
                if (!mFm.switchTo(1)) {
                    fragment = MainFragmentFactory.getFragment(1);
                    ((ArticleFragment)fragment).scrollToTop();
                }
                break;
            case R.id.btnMe:
                mFm.switchTo(3);
                showRedPointSelf=false;
                break;
        }
        // Recorded after the switch so refreshBottomLayout highlights the new tab. An id outside
        // the five cases matches no branch and leaves every tab unhighlighted.
        currSelectTabId = tabId;
        refreshBottomLayout();
    }

    public BottomWidget init() {
        switchFragment(R.id.ll_home);
        return this;
    }

    /**
     * Each tab gets its selected icon and accent colour when its id equals currSelectTabId, and
     * its normal icon and colour otherwise.
     */
    public void refreshBottomLayout() {
        Resources res = mActivity.getResources();
        //每日
        if (currSelectTabId == R.id.ll_home) {
            imgEveryday.setImageResource(R.mipmap.tab_home_sel);
            textEveryday.setTextColor(res.getColor(R.color.gulu_accent));
        }
        else {
            imgEveryday.setImageResource(R.mipmap.tab_home_nor);
            textEveryday.setTextColor(res.getColor(R.color.gulu_colorNormal6));
        }
        //游戏模块未开启时隐藏游戏按钮
        if (mShowFeature != null && mShowFeature.getGame() != YesNo.yes) {
            btnGame.setVisibility(View.GONE);
        }
        else {
            if (currSelectTabId == R.id.ll_game) {
                imgGame.setImageResource(R.mipmap.tab_game_sel);
                textGame.setTextColor(res.getColor(R.color.gulu_accent));
            }
            else {
                imgGame.setImageResource(R.mipmap.tab_game_nor);
                textGame.setTextColor(res.getColor(R.color.gulu_colorNormal6));
            }
        }

        if (currSelectTabId == R.id.ll_article) {
            imgInformation.setImageResource(R.mipmap.tab_imformation_sel);
            textInformation.setTextColor(res.getColor(R.color.gulu_accent));
        }
        else {
            imgInformation.setImageResource(R.mipmap.tab_imformation_nor);
            textInformation.setTextColor(res.getColor(R.color.gulu_colorNormal6));
        }

        if (currSelectTabId == R.id.ll_gquan) {
            imgGquan.setImageResource(R.mipmap.tab_gquan_sel);
            textGquan.setTextColor(res.getColor(R.color.gulu_accent));
        }
        else {
            imgGquan.setImageResource(R.mipmap.tab_gquan_nor);
            textGquan.setTextColor(res.getColor(R.color.gulu_colorNormal6));
        }

        if (currSelectTabId == R.id.ll_article) {
            imgInformation.setImageResource(R.mipmap.tab_imformation_sel);
            textInformation.setTextColor(res.getColor(R.color.gulu_accent));
        }
        else {
            imgInformation.setImageResource(R.mipmap.tab_imformation_nor);
            textInformation.setTextColor(res.getColor(R.color.gulu_colorNormal6));
        }

        if (currSelectTabId == R.id.btnMe) {
            imgMe.setImageResource(R.mipmap.tab_mine_sel);
            textMe.setTextColor(res.getColor(R.color.gulu_accent));
        }
        else {
            imgMe.setImageResource(R.mipmap.tab_mine_nor);
            textMe.setTextColor(res.getColor(R.color.gulu_colorNormal6));
        }

        // Ends by re-evaluating the personal red dot, so after any tab switch the dot's state
        // comes from the Remind data.
        loadRemind();
    }

    public void release() {
        // Once the manager is dropped, switchFragment, init and the click handler would hit a null
        // reference, so none of them may run after this; the factory's fragments are released too.
        mFm = null;
        MainFragmentFactory.release();
    }
}
