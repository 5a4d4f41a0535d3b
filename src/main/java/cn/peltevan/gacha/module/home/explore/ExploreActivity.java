/*
 * Shows recommended games as a swipeable card stack and requests them from a presenter one page at
 * a time. The user can mark the top card with a status, dismiss it, or open its details. The
 * presenter calls back onGetDataList or onError; a full page advances the page counter and a short
 * page resets it to 1. The counter is saved to preferences on close and read back in onCreate.
 * mIntTopCardIndex follows the stack's discard callback and selects the game every button acts on.
 * Actions that need a login start the login screen for a result and repeat themselves when it
 * returns result code 1.
 */
package cn.peltevan.gacha.module.home.explore;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePreferIdBean;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.PostGameCommentActivity;
import cn.peltevan.gacha.module.home.adapter.GameCardAdapter;
import cn.peltevan.gacha.module.home.presenter.ExplorePresenter;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.impl.UserApiImpl;

import com.wenchao.cardstack.CardStack;

import java.util.List;

public class ExploreActivity extends BaseActivity implements View.OnClickListener, ExplorePresenter.ExploreView {
    /**
     * Preferences key under which the page counter is saved when the close button is pressed and
     * read back in onCreate.
     */
    private static final String KEY_EXPLORE_CURRENT_PAGE = "ExploreActivityCurrentPage";
    /**
     * Request codes for the login screen; onActivityResult uses them to resume whichever action
     * required the login.
     */
    private static final int REQ_CODE_LOGIN_AND_RELOAD = 100;
    private static final int REQ_CODE_NO_INTERESTING = 101;
    private static final int REQ_CODE_POST_COMMENT = 102;

    /**
     * Page size sent to the presenter; a reply with fewer games than this restarts paging at page
     * 1.
     */
    private static final int COUNT_GAME = 10;

    @BindView(R.id.cs_container)
    CardStack mGameCardStack;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_operation)
    LinearLayout ll_operation;
    @BindView(R.id.ll_reload)
    LinearLayout ll_reload;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_404_error)
    LinearLayout ll_404_error;

    @BindView(R.id.iv_reload)
    ImageView iv_reload;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_tips_operation)
    TextView tv_tips_operation;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;

    @BindView(R.id.tv_want_play)
    TextView tv_want_play;
    @BindView(R.id.tv_no_interesting)
    TextView tv_no_interesting;
    @BindView(R.id.tv_played)
    TextView tv_played;
    @BindView(R.id.tv_playing)
    TextView tv_playing;

    private ExplorePresenter mPresenter;
    private GameCardAdapter mGameCardAdapter = null;
    /**
     * Adapter index of the card on top of the stack; set from the discard callback and reset to 0
     * when a new page arrives.
     */
    private int mIntTopCardIndex = 0;
    /**
     * Last direction passed to discardTop; only the values 0 and 1 are used.
     */
    private int mLastDirection = 0;
    /**
     * True when the logged-in user has at least one category or genre preference; showReloadInfos
     * uses it to choose its hint.
     */
    private Boolean mPreferSetted = false;

    /**
     * Number of games in the current page; a discard index at or beyond it means the stack is used
     * up.
     */
    private int mIntGameCount = 0;
    private Context mContext;
    private Unbinder mUnBinder;
    /**
     * Status code set by the last status button (1, 2 or 3), kept so the comment screen can be
     * opened with it after a login returns.
     */
    private int mGameStatusType = -1;
    /**
     * Static, so the value is shared across instances of this activity; onCreate still overwrites
     * it from preferences.
     */
    private static int mIntCurrentPage = 1;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        mContext = this;
        setContentView(R.layout.activity_home_explore);
        mUnBinder = ButterKnife.bind(this);
        mIntCurrentPage = PreferencesUtils.getInt(this, KEY_EXPLORE_CURRENT_PAGE, 1);
        mPresenter = new ExplorePresenter(this);
        // The presenter must exist before loadData runs, because loadData requests the first page
        // through it.
        initGameCardStack();
        loadData();
        checkUserGamePreferSets(mContext);
    }

    private void checkUserGamePreferSets(Context context) {
        // The request is asynchronous. The flag is set to false right away below, and onNext can
        // later overwrite it with true; a logged-out user keeps false.
        if (Utils.isLogin(context)) {
            UserApiImpl.getSelectGamePrefer(new BaseObserver<GamePreferIdBean>() {
                @Override
                public void onNext(GamePreferIdBean result) {
                    mPreferSetted = (result.categoryIds.size() > 0 || result.genreIds.size() > 0);
                }
            });
        }
        mPreferSetted = false;
    }

    private void initGameCardStack() {
        mGameCardStack.setContentResource(R.layout.item_home_explore_gamecard);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ExploreActivity.class);
        context.startActivity(intent);
    }

    /**
     * Swaps the card stack for the reload panel, then picks a hint by login state first and the
     * preference flag second. A logged-out user gets a login link, a logged-in user without
     * preferences gets a non-clickable settings path, and anyone else gets blank text.
     */
    private void showReloadInfos() {
        LogUtil.d("ExploreActivityshowReloadInfos");
        mGameCardStack.setVisibility(View.GONE);
        ll_reload.setVisibility(View.VISIBLE);
        ll_tips.setVisibility(View.VISIBLE);
        ll_operation.setVisibility(View.GONE);

        if (!Utils.isLogin(mContext)) {
            NewToast.show(R.string.login_explore, false);
            String html = "<font color= '#3FD4AA'><u><big>登录</big></u></font> ";
            tv_tips_operation.setText(Html.fromHtml(html));
            // The tips link is enabled only when logged out, so tapping it reaches doLogin only in
            // that case.
            tv_tips_operation.setEnabled(true);
            tv_tips.setText("后设置游戏偏好,随机推荐更精准");
        } else if (!mPreferSetted) {
            NewToast.show("设置游戏偏好,随机推荐更精准", false);
            tv_tips_operation.setText("自宅-个人信息-游戏偏好");
            tv_tips_operation.setEnabled(false);
            tv_tips.setText("探索游戏更精准");
        } else {
            tv_tips_operation.setText("");
            tv_tips.setText("");
        }

    }

    /**
     * Reverses the visibility changes made by showReloadInfos and fetches the page number already
     * advanced by the last response.
     */
    private void doReload() {
        ll_reload.setVisibility(View.GONE);
        mGameCardStack.setVisibility(View.VISIBLE);
        ll_tips.setVisibility(View.GONE);
        ll_operation.setVisibility(View.VISIBLE);
        mPresenter.getGameRecommendations(mIntCurrentPage, COUNT_GAME);
    }

    @Override
    @OnClick({R.id.iv_close, R.id.tv_want_play, R.id.tv_playing, R.id.tv_played, R.id.tv_no_interesting, R.id.iv_reload, R.id.tv_tips_operation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Saving the counter lets the next launch start from the following page instead of
                // repeating this one.
                PreferencesUtils.putInt(mContext, KEY_EXPLORE_CURRENT_PAGE, mIntCurrentPage);
                finish();
                break;
            case R.id.tv_want_play:
                mGameStatusType = 1;
                // The comment screen opens only when a valid top card exists; the statistic below
                // is recorded either way.
                if (mGameCardAdapter != null && mIntTopCardIndex >= 0 && mIntTopCardIndex < mGameCardAdapter.getCount()) {
                    doLaunchPostGameComment(mGameStatusType);
                }
                Statistics.recommendExploreWant("探索");
                break;
            case R.id.tv_playing:
                mGameStatusType = 2;
                if (mGameCardAdapter != null && mIntTopCardIndex >= 0 && mIntTopCardIndex < mGameCardAdapter.getCount()) {
                    doLaunchPostGameComment(mGameStatusType);
                }
                Statistics.recommendExplorePlaying("探索");
                break;
            case R.id.tv_played:
                mGameStatusType = 3;
                if (mGameCardAdapter != null && mIntTopCardIndex >= 0 && mIntTopCardIndex < mGameCardAdapter.getCount()) {
                    doLaunchPostGameComment(mGameStatusType);
                }
                Statistics.recommendExploreEnd("探索");
                break;
            case R.id.tv_no_interesting:
                doDeleteGameRecommendations();
                break;
            case R.id.iv_reload:
                doReload();
                Statistics.recommendExploreReconnect("探索");
                break;
            case R.id.tv_tips_operation:
                doLogin();
                break;
        }
    }

    /**
     * A logged-out user is sent to login with REQ_CODE_NO_INTERESTING, and onActivityResult calls
     * this method again on success. When logged in, the top card is discarded and the id of the
     * game at mIntTopCardIndex goes to the presenter for removal. Before any page has loaded,
     * mIntGameCount is 0, so nothing happens.
     */
    private void doDeleteGameRecommendations() {
        if (!Utils.isLogin(mContext)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, REQ_CODE_NO_INTERESTING);
        } else if (mIntTopCardIndex < mIntGameCount) {
            // alternate the discard direction on each dismissal
            mLastDirection = mLastDirection == 0 ? 1 : 0;
            mGameCardStack.discardTop(mLastDirection);
            Long gameId = mGameCardAdapter.getItem(mIntTopCardIndex).getId();
            mPresenter.deleteGameRecommendations(gameId);
        }
    }

    /**
     * Opens the comment screen for the top game with the given status, going through login first
     * when needed. After a successful login, onActivityResult runs this again with the saved
     * mGameStatusType.
     */
    private void doLaunchPostGameComment(int status) {
        if (!Utils.isLogin(mContext)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, REQ_CODE_POST_COMMENT);
        } else {
            Game item = mGameCardAdapter.getItem(mIntTopCardIndex);
            if (item != null)
                PostGameCommentActivity.launch(mContext, status, item.getId(), true);
        }
    }

    /**
     * Does nothing when the index is out of range. For a game that is preregistrable or
     * unavailable, the played and playing buttons are greyed and made unclickable; otherwise their
     * active colours are restored. The want-to-play button is never changed.
     */
    private void updateButtonsStatus() {
        if (mIntTopCardIndex >= 0 && mIntTopCardIndex < mGameCardAdapter.getCount()) {
            Game game = mGameCardAdapter.getItem(mIntTopCardIndex);
            if (game.isPreregistable() || !game.isAvailable()) {
                tv_played.setClickable(false);
                tv_playing.setClickable(false);
                tv_played.setTextColor(getResources().getColor(R.color.graycc));
                tv_played.setBackground(getResources().getDrawable(R.drawable.shape_bg_lightgray_stroke_gray));
                tv_playing.setTextColor(getResources().getColor(R.color.graycc));
                tv_playing.setBackground(getResources().getDrawable(R.drawable.shape_bg_lightgray_stroke_gray));
            } else {
                tv_played.setClickable(true);
                tv_playing.setClickable(true);
                tv_played.setTextColor(getResources().getColor(R.color.white));
                tv_played.setBackground(getResources().getDrawable(R.drawable.shape_bg_blue));
                tv_playing.setTextColor(getResources().getColor(R.color.white));
                tv_playing.setBackground(getResources().getDrawable(R.drawable.shape_bg_green));
            }
        }
    }

    private void doLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, REQ_CODE_LOGIN_AND_RELOAD);
    }

    private void loadData() {
        mPresenter.getGameRecommendations(mIntCurrentPage, COUNT_GAME);
        // The listener is installed once here; later pages only refill the adapter and reset the
        // stack in onGetDataList.
        mGameCardStack.setListener(new CardStack.CardEventListener() {
            @Override
            public boolean swipeEnd(int section, float distance) {
                // A swipe completes only when its distance exceeds 300; shorter swipes return
                // false.
                return distance > 300;
            }

            @Override
            public boolean swipeStart(int section, float distance) {
                return true;
            }

            @Override
            public boolean swipeContinue(int section, float distanceX, float distanceY) {
                return true;
            }

            @Override
            public void discarded(int mIndex, int direction) {

                LogUtil.d("mIntTopCardIndex=" + mIntTopCardIndex);
                // The stack's index becomes the top card. When it reaches mIntGameCount, for
                // example 10 on a 10-game page, every card is gone and the reload panel replaces
                // the stack.
                mIntTopCardIndex = mIndex;
                if (mIntTopCardIndex <= mIntGameCount - 1) {
                    updateButtonsStatus();
                } else {
                    showReloadInfos();
                }
            }

            @Override
            public void topCardTapped() {
                // Opens the detail screen for the game under mIntTopCardIndex when that item is
                // non-null.
                if (mIntTopCardIndex >= 0) {
                    Game currentGame = mGameCardAdapter.getItem(mIntTopCardIndex);
                    if (currentGame != null) {
                        GameDetailActivity.launch(mContext, currentGame.getId());
                    }
                }
            }
        });
    }

    @Override
    public void onGetDataList(List dataList) {
        // An empty list only shows the no-data panel and leaves the counter, adapter and index
        // unchanged.
        if (dataList.size() > 0) {
            mIntGameCount = dataList.size();
            // Paging example: a full page of 10 moves the counter from 3 to 4, while a page of 7
            // resets it to 1, so the next request starts over.
            if (mIntGameCount < COUNT_GAME) {
                mIntCurrentPage = 1;
            }
            else
                mIntCurrentPage++;

            ll_no_data.setVisibility(View.GONE);
            ll_404_error.setVisibility(View.GONE);

            // The first page creates the adapter and attaches it to the stack; later pages refill
            // that same adapter and reset the stack so it shows the new cards.
            if (mGameCardAdapter != null) {
                mGameCardAdapter.clear();
                mGameCardAdapter.addAll(dataList);
                mGameCardStack.reset(true);
            } else {
                mGameCardAdapter = new GameCardAdapter(mContext);
                mGameCardAdapter.addAll(dataList);
                mGameCardStack.setAdapter(mGameCardAdapter);
            }
            // The index is reset before updating the buttons so they reflect the first card of the
            // new page.
            mIntTopCardIndex = 0;
            updateButtonsStatus();

        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
        // Only shows the error panel; the cards, index and page counter stay as they were.
        ll_404_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        if (mUnBinder != null)
            mUnBinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("doLaunchPostGameComment requestCoe=" + requestCode + "resultCode=" + resultCode);
        // Only result code 1 resumes the pending action; any other result code passes straight to
        // the super call.
        if (resultCode == 1) {
            switch (requestCode) {
                case REQ_CODE_LOGIN_AND_RELOAD:
                    // Preferences are checked again before reloading, but that reply arrives
                    // asynchronously, so the reload does not wait for it.
                    checkUserGamePreferSets(mContext);
                    doReload();
                    break;
                case REQ_CODE_NO_INTERESTING:
                    doDeleteGameRecommendations();
                    break;
                case REQ_CODE_POST_COMMENT:
                    doLaunchPostGameComment(mGameStatusType);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page enter and leave statistics are paired across onResume and onPause under the
        // same page type and label.
        Statistics.enterPage(PageType.homeExplore, "探索", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.homeExplore, "探索", null);
    }
}
