/*
 * Shows a home feed list, a check-in button and badge states for a row of shortcut entries.
 * refresh() sets page to 1; on the first call it first replays the cached feed through
 * handleFeeds, then loadFeeds requests the page from the network, and handleFeeds turns the
 * response into DailyRecommend rows. For page 1, buildFirstPage mixes fixed widget rows into the
 * sorted content and replaces the adapter data; later pages, up to page 5, are sorted and
 * appended. A background poll decides whether the animated check-in button is shown, and
 * timestamps from the latest-content callback and from push notifications decide which shortcut
 * badges are visible. The fields page, firstLoad, scrolled and feedAdapter are shared by all of
 * these paths.
 */
package cn.peltevan.gacha.module.daily.recommend;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.AdvertisementConfig;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.event.LikedEvent;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.PushManager;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.DailyRecommendFeedAdapter;
import cn.peltevan.gacha.base.BaseFragment;
import cn.peltevan.gacha.base.BasePresenter;
import cn.peltevan.gacha.base.BaseView;
import cn.peltevan.gacha.event.NewGameEvent;
import cn.peltevan.gacha.event.NoNewGameEvent;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.event.FragmentPauseEvent;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.gquan.popup.PollPopup;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.gacha.model.ConfigFretures;
import cn.peltevan.gacha.model.DailyRecommend;
import cn.peltevan.common.model.Feeds;
import cn.peltevan.common.model.Latests;
import cn.peltevan.common.model.PushNotification;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.module.self.signin.CheckInDialog;
import cn.peltevan.gacha.module.widget.DailyRecommendShortCutWidget;
import cn.peltevan.gacha.module.widget.GuluListRefreshViewHolder;
import cn.peltevan.gacha.module.widget.GuidePopup;
import cn.peltevan.gacha.module.widget.ListDividerDecoration;
import cn.peltevan.gacha.mvp.presenter.DailyRecommendPresenter;
import cn.peltevan.gacha.mvp.view.LatestsCallback;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.network.checkin.CheckInService;
import cn.peltevan.gacha.network.service.GiftService;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 日报页面
 */
public class DailyRecommendFragment extends BaseFragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate, PushManager.PushListener {

    private static final String TAG = "DailyRecommendFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    BGARefreshLayout swipeRefreshWidget;

    //签到
    @BindView(R.id.rl_main_sign)
    LinearLayout rlMainSign;
    @BindView(R.id.iv_main_sign)
    ImageView ivMainSign;

    //发帖按钮
    @BindView(R.id.iv_post_topic)
    ImageView ivPostTopic;

    private DailyRecommendFeedAdapter feedAdapter;
    private DailyRecommendPresenter presenter;
    /**
     * Current feed page, 1-based; refresh() sets it to 1 and loadMore() raises it one step at a
     * time to at most 5.
     */
    private int page = 1;

    //显示是否滑动过
    private boolean scrolled = false;

    /**
     * Builds a new LatestsCallback on each call, so every caller gets its own listener that feeds
     * showLatests().
     */
    @Override
    public BaseView getLatestsCallback() {
        return createLatestsListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().a(this);
        // Uses the field assigned in createPresenter(), so that method must have run before this
        // line or the call fails on null.
        presenter.requestLatests();
        // Tells the first refresh() to show the cached feed before the network result arrives;
        // refresh() clears it after one use.
        firstLoad = true;
    }

    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_daily_recommend, container, false);
        ButterKnife.bind(this, v);
        swipeRefreshWidget.setDelegate(this);
        swipeRefreshWidget.setToControl(true);
        BGARefreshViewHolder refreshViewHolder = new GuluListRefreshViewHolder(getActivity(), true);
        swipeRefreshWidget.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.h(500);
        swipeRefreshWidget.setIsShowLoadingMoreView(true);
        layoutManager = new WrappedLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity()));
        recyclerView.setLayoutManager(layoutManager);
        // One listener drives two things: the scrolled flag used by scrollToTop(), and the
        // visibility of the post button.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("------>", dy + "");
                // RecyclerView also calls onScrolled with dx and dy both 0 after a layout that
                // changes the visible range, so a zero delta counts as not scrolled.
                if (dy == 0) {
                    scrolled = false;
                } else {
                    scrolled = true;
                }

                // A positive dy means the content is moving up, as when the user reads further
                // down; any zero or negative delta brings the button back.
                if (dy > 0) {
                    // 向上滑动时隐藏发帖按钮
                    ivPostTopic.setVisibility(View.GONE);
                } else {
                    ivPostTopic.setVisibility(View.VISIBLE);
                }
            }
        });

        // At most one guide is shown per view creation. The daily guide comes on the first ever
        // creation and the live guide on a later one, and each is shown only once because its
        // preference key is stored before the popup opens. The popup is posted to the root view so
        // the anchor views are laid out by the time it runs.
        if (TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), Constants.KEY_DAILY))) {
            PreferencesUtils.putString(getActivity(), Constants.KEY_DAILY, Constants.KEY_DAILY);
            v.post(new Runnable() {
                @Override
                public void run() {
                    GuidePopup guidePopup = new GuidePopup(getActivity());
                    guidePopup.showDailyGuide(ivPostTopic, ivMainSign);
                }
            });
        } else if (TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), Constants.KEY_LIVE))) {
            PreferencesUtils.putString(getActivity(), Constants.KEY_LIVE, Constants.KEY_LIVE);
            v.post(new Runnable() {
                @Override
                public void run() {
                    GuidePopup guidePopup = new GuidePopup(getActivity());
                    guidePopup.showLiveGuide(ivPostTopic, ivMainSign);
                }
            });
        }


        // When the view is created again while the adapter still holds rows, a new adapter is
        // built for the new activity and given the old rows, so no network request is made.
        if (feedAdapter != null && feedAdapter.getDataCount() != 0) {
            List<DailyRecommend> recommends = feedAdapter.getRecommends();
            feedAdapter = new DailyRecommendFeedAdapter(getActivity());
            feedAdapter.setRecommends(recommends);
            recyclerView.setAdapter(feedAdapter);
        } else {
            feedAdapter = new DailyRecommendFeedAdapter(getActivity());
            recyclerView.setAdapter(feedAdapter);
            // Runs only when there is nothing to show yet, which triggers the cache replay and the
            // network load for page 1.
            refresh();
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollToTop();
    }

    /**
     * Posting to the RecyclerView delays the jump until after the pending layout; the scrolled
     * check inside the runnable means a list the user has just moved is not pulled back to
     * position 0.
     */
    public void scrollToTop() {
        if(recyclerView != null ) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (!scrolled) {
                        recyclerView.scrollToPosition(0);
                    }
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page record; onPause ends it with the same page type, so the two
        // calls stay paired.
        UmengAnalytics.onPageStart(PageType.homeRecommends, "", null);
        LogUtil.d("-=====DailyRecommend onResume");

        //检查是否签到
        checkSignState();
        feedAdapter.pauseBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().d(new FragmentPauseEvent());
        UmengAnalytics.onPageEnd(PageType.homeRecommends, "", null);
        feedAdapter.resumeBanner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent event) {
        if (event == null) {
            return;
        }

        // Type 0 removes the selected topic from the adapter and type 1 replaces it with the
        // event's topic when one is present; any other type is ignored.
        switch (event.getType()) {
            //删除关注
            case 0:
                feedAdapter.removeSelected();
                break;
            //添加关注
            case 1:
                Topic topic = event.getTopic();
                if (topic != null) {
                    feedAdapter.updateSelectedTopic(topic);
                }
                break;
        }
    }

    /**
     * 点赞
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikedEvent(LikedEvent event) {
        // A refresh only happens while the fragment is attached, because refresh and its callbacks
        // rely on the adapter and the activity.
        if (getActivity() != null) {
            refresh();
        }
    }


    @Override
    public void onDestroyView() {

        // The animation is stopped and the adapter widgets are released before the base class
        // tears the view down, while the views still exist.
        if (signAnimation != null) {
            signAnimation.stop();
        }

        if (feedAdapter != null) {
            feedAdapter.releaseWidgets();
        }
        super.onDestroyView();

    }

    @OnClick({R.id.iv_post_topic, R.id.iv_main_sign})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_post_topic:
                openPublish();

                break;
            case R.id.iv_main_sign:
                // 签到
                if (checkLogin()) {
                    showSignIn();
                }
                break;
        }
    }

    private void openPublish() {
        if (checkLogin()) {
            // Opens the poll popup when Utils reports a poll is being published; otherwise it
            // starts PublishActivity with request code 1 and the hasExpression extra set.
            if (Utils.isPublishPoll()) {
                PollPopup pollPopup = new PollPopup(getActivity(), null);
                pollPopup.setup(getActivity());
                pollPopup.show(getActivity());
            } else {
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), PublishActivity.class);
                intent2.putExtra("hasExpression", true);
                startActivityForResult(intent2, 1);

            }
        }
    }

    /**
     * 签到对话框
     */
    CheckInDialog signInDialog;

    /**
     * The dialog is built once and reused, so the day count passed at creation comes from the
     * check-in data available at the first tap (0 when there is none yet). Later changes reach it
     * only through setCheckedDays after a successful check-in.
     */
    private void showSignIn() {
        if (signInDialog == null) {// 确保只初始化一次
            signInDialog = new CheckInDialog(getActivity(), Utils.getmCheckin() == null ? 0 : Utils.getmCheckin().getDays(), Calendar.getInstance());
            signInDialog.setOnCheckInClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 签到
                    CheckInService checkInService = new CheckInService();
                    // On success the returned days update the open dialog, the sign button is
                    // hidden and its animation stops. On failure the error text is logged and
                    // shown as a toast, and the button stays as it was.
                    checkInService.checkIn(new Func1<Checkin, Void>() {
                                          @Override
                                          public Void call(Checkin checkin) {
                                              ivMainSign.setVisibility(View.GONE);
                                              signInDialog.setCheckedDays(checkin.getDays());
                                              // 停止动画
                                              if (signAnimation != null) {
                                                  signAnimation.stop();
                                              }
                                              return null;
                                          }
                                      }, new Func1<String, Void>() {
                                          @Override
                                          public Void call(String error) {
                                              LogUtil.d("----error is " + error);
                                              ToastUtils.show(GuluguluApp.getInstance(), error);
                                              return null;
                                          }
                                      }
                    );

                }
            });
        }

        signInDialog.show();
    }

    /**
     * Resets the wait counter and hides the button, then polls on a background thread until the
     * user is logged out, check-in data exists, or the wait runs out. onPostExecute then decides
     * whether the button is shown.
     */
    private void checkSignState() {
        checkinWaitCount = 0;
        ivMainSign.setVisibility(View.GONE);
        // 签到状态是异步获取的，这里轮询等待结果
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    Boolean success = true;
                    // Each loop sleeps 100 ms and raises checkinWaitCount; once it passes 600
                    // (about 600 × 100 ms = 60 s) the result is false and the button stays hidden.
                    while (true) {
                        if (!Utils.isLogin(GuluguluApp.getInstance())) {
                            break;
                        } else if (Utils.getmCheckin() != null) {
                            break;
                        }
                        try {
                            Thread.sleep(100);
                            checkinWaitCount++;
                            if (checkinWaitCount > 600) {
                                success = false;
                                break;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // A logged-out user also ends with true here, so the sign button is shown and
                    // a tap is sent to the login check in onClick.
                    return success;
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    super.onPostExecute(success);
                    if (success) {
                        // Because of short-circuiting, the check-in data is read only when the
                        // user is logged in, and in that branch the poll only stopped because the
                        // data was non-null.
                        if (Utils.isLogin(GuluguluApp.getInstance()) && (Utils.getmCheckin().getCompleted() == Checkin.CompletedEnum.yes)) {// 二次确认
                            ivMainSign.setVisibility(View.GONE);
                        } else {
                            ivMainSign.setVisibility(View.VISIBLE);
                            // The background and drawable are set up only when no animation is
                            // running, so repeated resumes do not restart a running animation.
                            if (signAnimation == null || !signAnimation.isRunning()) {
                                ivMainSign.setBackgroundResource(R.drawable.anim_sign);
                                signAnimation = (AnimationDrawable) ivMainSign.getBackground();
                                signAnimation.start();
                            }
                        }
                    }
                }

            }.execute();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            Log.d("query_sign_error", "query_sign_error" + e.toString());
        }
    }

    /**
     * Holds the drawable taken from the sign button's background; it is null until the button is
     * first shown, and it is stopped after a successful check-in and in onDestroyView.
     */
    private AnimationDrawable signAnimation;
    /**
     * Counts the 100 ms sleeps of the current poll; checkSignState sets it back to 0 before each
     * new poll.
     */
    private int checkinWaitCount;


    /**
     * The flag a carries loadFeeds' reset value: true replaces the adapter rows and false appends
     * them. Page 1 is handled by buildFirstPage; other pages are built here. Any exception while
     * building is caught and logged, and the raw response is then written to the cache either way,
     * which getCachedFeeds reads back on the next first load.
     */
    private void handleFeeds(ApiResultModel<Feeds> feedsApiResultModel, boolean a) {

        List<DailyRecommend> dailyRecommendList = new ArrayList<>();

        try {
            DailyRecommend dailyRecommend;

            if (page == 1) {
                buildFirstPage(feedsApiResultModel, dailyRecommendList, a);
            } else {
                Log.d("---->page2", page + "");
                //add topics
                if (feedsApiResultModel.getData().getTopics() != null) {
                    // Topics are dated by their last reply and articles by their last comment, so
                    // the two lists can be merged into one timeline.
                    for (Topic item : feedsApiResultModel.getData().getTopics()) {
                        dailyRecommend = new DailyRecommend();
                        dailyRecommend.setTopic(item);
                        dailyRecommend.setDate(item.getLastRepliedAt().getTime());
                        dailyRecommend.setType(DailyRecommend.Type.topic);
                        dailyRecommendList.add(dailyRecommend);
                    }
                }
                //add articles
                if (feedsApiResultModel.getData().getArticles() != null) {
                    for (Article item : feedsApiResultModel.getData().getArticles()) {
                        dailyRecommend = new DailyRecommend();
                        dailyRecommend.setArticle(item);
                        dailyRecommend.setDate(item.getLastCommentedAt().getTime());
                        dailyRecommend.setType(DailyRecommend.Type.article);
                        dailyRecommendList.add(dailyRecommend);
                    }
                }

                // Sorts newest first by comparing o2 to o1. For example, dates of 300 and 500 put
                // the 500 row first.
                Collections.sort(dailyRecommendList, new Comparator<DailyRecommend>() {
                    public int compare(DailyRecommend o1, DailyRecommend o2) {
                        return o2.getDate().compareTo(o1.getDate());
                    }
                });

                //如果集合的size<20或已到第5页，就不再加载更多
                boolean isNoMore = false;
                // Loading more stops when a page yields fewer than 20 rows or when page has
                // reached 5. For example, page 3 with 15 rows sets noMore, and page 5 sets it even
                // with 20 rows.
                if (dailyRecommendList == null || dailyRecommendList.size() < 20) {
                    isNoMore = true;
                }
                if (page >= 5) {
                    isNoMore = true;
                }
                feedAdapter.setNoMore(isNoMore);
                if (a) {
                    feedAdapter.setRecommends(dailyRecommendList);
                } else {
                    feedAdapter.appendRecommends(dailyRecommendList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        GuluguluApp.getInstance().getCache().put(Constants.KEY_DAILY_RECOMMENT_FEED, feedsApiResultModel);
    }

    /**
     * Puts the row at location when the list is at least that long, and appends it otherwise. For
     * example, a 3-row list with location 4 gets the row at index 3, so a short page never throws
     * IndexOutOfBounds.
     */
    private void insertRecommend(int location, List<DailyRecommend> dailyRecommendList, DailyRecommend dailyRecommend) {
        if (dailyRecommendList.size() < location) {
            dailyRecommendList.add(dailyRecommend);
        } else {
            dailyRecommendList.add(location, dailyRecommend);
        }
    }


    /**
     * Builds page 1 as follows: topics and articles sorted newest first; server recommends
     * inserted in their order at indexes 0..n-1; a banner at 0 and a shortcut row at 1; an
     * optional game row at 2; then three ranking rows. A null response or null data is tolerated
     * here, giving only the fixed rows.
     */
    private void buildFirstPage(ApiResultModel<Feeds> feedsApiResultModel, List<DailyRecommend> dailyRecommendList, boolean a) {
        DailyRecommend dailyRecommend;

        Log.d("---->page1", page + "");
        Feeds feeds = null;
        if (feedsApiResultModel != null) {
            feeds = feedsApiResultModel.getData();
        }
        if (feeds != null && feeds.getTopics() != null) {
            for (Topic item : feedsApiResultModel.getData().getTopics()) {
                dailyRecommend = new DailyRecommend();
                dailyRecommend.setTopic(item);
                dailyRecommend.setDate(item.getLastRepliedAt().getTime());
                dailyRecommend.setType(DailyRecommend.Type.topic);
                dailyRecommendList.add(dailyRecommend);
            }
        }

        if (feeds != null && feeds.getArticles() != null) {
            for (Article item : feedsApiResultModel.getData().getArticles()) {
                dailyRecommend = new DailyRecommend();
                dailyRecommend.setArticle(item);
                dailyRecommend.setDate(item.getLastCommentedAt().getTime());
                dailyRecommend.setType(DailyRecommend.Type.article);
                dailyRecommendList.add(dailyRecommend);
            }
        }

        Collections.sort(dailyRecommendList, new Comparator<DailyRecommend>() {
            public int compare(DailyRecommend o1, DailyRecommend o2) {
                return o2.getDate().compareTo(o1.getDate());
            }
        });
        // Each recommend goes to index i, so after this loop the recommends lead the list in
        // server order, ahead of the sorted content.
        if (feeds != null && feeds.getRecommends() != null && feeds.getRecommends().size() > 0) {
            for (int i = 0; i < feedsApiResultModel.getData().getRecommends().size(); i++) {
                Topic item = feedsApiResultModel.getData().getRecommends().get(i);
                dailyRecommend = new DailyRecommend();
                dailyRecommend.setTopic(item);
                dailyRecommend.setDate(item.getLastRepliedAt().getTime());
                dailyRecommend.setType(DailyRecommend.Type.topic_recommend);
                dailyRecommendList.add(i, dailyRecommend);
            }
        }
        DailyRecommend dailyRecommend1 = new DailyRecommend();
        dailyRecommend1.setType(DailyRecommend.Type.banner);
        dailyRecommendList.add(0, dailyRecommend1);

        DailyRecommend DailyRecommend_shortcut = new DailyRecommend();
        DailyRecommend_shortcut.setType(DailyRecommend.Type.shortcut);
        dailyRecommendList.add(1, DailyRecommend_shortcut);

        // A missing feature config counts as the game feature being on. The game row is also
        // skipped once the adapter's game widget reports it was closed.
        if (AdvertisementConfig.getConfigFretures() == null ||
                AdvertisementConfig.getConfigFretures().getGame() == ConfigFretures.ShowFeature.yes) {

            if (feedAdapter.getTodayGameWidget() == null || !feedAdapter.getTodayGameWidget().isClosed()) {
                DailyRecommend game_recommend = new DailyRecommend();
                game_recommend.setType(DailyRecommend.Type.game_recommend);
                dailyRecommendList.add(2, game_recommend);
            }
        }

        // The ranking offsets are moved by the number of recommends so the rows land after them.
        // Example with 2 recommends and the game row present: the recommends sit at 3 and 4, one
        // content row at 5, boss_rank at 6, game_rank at 9 and old_driver at 12, with two content
        // rows between each pair.
        if (feeds != null && feeds.getRecommends() != null && feeds.getRecommends().size() > 0) {
            int recommendsSize = feedsApiResultModel.getData().getRecommends().size();
            DailyRecommend boss_rank = new DailyRecommend();
            //1-----------boss排行
            boss_rank.setType(DailyRecommend.Type.boss_rank);
            insertRecommend(4 + recommendsSize, dailyRecommendList, boss_rank);

            if (AdvertisementConfig.getConfigFretures() == null ||
                    AdvertisementConfig.getConfigFretures().getGame() == ConfigFretures.ShowFeature.yes) {
                //2--------------游戏排行
                DailyRecommend game_rank = new DailyRecommend();
                game_rank.setType(DailyRecommend.Type.game_rank);
                insertRecommend(7 + recommendsSize, dailyRecommendList, game_rank);
            }

            //3--------------老司机
            DailyRecommend old_driver = new DailyRecommend();
            old_driver.setType(DailyRecommend.Type.old_driver);
            insertRecommend(10 + recommendsSize, dailyRecommendList, old_driver);


        } else {
            DailyRecommend boss_rank = new DailyRecommend();
            //1-----------boss排行
            boss_rank.setType(DailyRecommend.Type.boss_rank);
            insertRecommend(4, dailyRecommendList, boss_rank);

            if (AdvertisementConfig.getConfigFretures() == null ||
                    AdvertisementConfig.getConfigFretures().getGame() == ConfigFretures.ShowFeature.yes) {
                //2--------------游戏排行
                DailyRecommend game_rank = new DailyRecommend();
                game_rank.setType(DailyRecommend.Type.game_rank);
                insertRecommend(7, dailyRecommendList, game_rank);
            }

            //3--------------老司机
            DailyRecommend old_driver = new DailyRecommend();
            old_driver.setType(DailyRecommend.Type.old_driver);
            insertRecommend(10, dailyRecommendList, old_driver);
        }
        boolean isNoMore = false;
        // The threshold counts the fixed rows too. For example, 20 content rows plus banner,
        // shortcut, game row and three ranking rows make exactly 26, which still allows loading
        // more.
        if (dailyRecommendList == null || dailyRecommendList.size() < 26) {
            //如果集合大小小于26，就不再加载更多！
            isNoMore = true;
        }
        feedAdapter.setNoMore(isNoMore);
        if (a) {
            feedAdapter.setRecommends(dailyRecommendList);
        } else {
            feedAdapter.appendRecommends(dailyRecommendList);
        }
    }

    /**
     * True from onCreate until the first refresh() has replayed the cached feed.
     */
    private boolean firstLoad = false;

    /**
     * The cache returns an untyped object, so this unchecked cast assumes only handleFeeds writes
     * this key; the result may be null when nothing was cached.
     */
    private ApiResultModel<Feeds> getCachedFeeds() {
        return (ApiResultModel<Feeds>) GuluguluApp.getInstance().getCache().getAsObject(Constants.KEY_DAILY_RECOMMENT_FEED);
    }


    /**
     * Requests the current page. reset decides both how handleFeeds applies the rows and which
     * refresh-layout method is called once the request ends. unsubscribe() is called before
     * subscription is assigned a new request.
     */
    private void loadFeeds(final boolean reset) {
        unsubscribe();

        GiftService dailyRecommendService = ApiClient.create("http://api.feeds.example/", GiftService.class);
        subscription = dailyRecommendService.getDailyFeeds(page)
                .d(Schedulers.e())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<ApiResultModel<Feeds>>() {
                    @Override
                    public void onCompleted() {
                        // Both completion and error call unsubscribe and then end the pull-down or
                        // the load-more state according to reset.
                        DailyRecommendFragment.this.unsubscribe();
                        if (reset) {
                            swipeRefreshWidget.c();
                        } else {
                            swipeRefreshWidget.f();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DailyRecommendFragment.this.unsubscribe();
                        if (reset) {
                            swipeRefreshWidget.c();
                        } else {
                            swipeRefreshWidget.f();
                        }
                        // After a failure the adapter's loading is switched off and a load-failure
                        // toast is shown; page keeps the value loadMore gave it.
                        feedAdapter.setLoadingEnabled(false);
                        ToastUtils.show(GuluguluApp.getInstance(), R.string.tip_game_text_load_fail, Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(ApiResultModel<Feeds> feeds) {
                        LogUtil.d("----feedsApiResultModel is " + feeds);
                        onFeedsLoaded(feeds);
                    }

                    // Each emitted result goes straight to handleFeeds with this request's reset
                    // flag, captured as a final parameter.
                    public void onFeedsLoaded(ApiResultModel<Feeds> feeds) {
                        handleFeeds(feeds, reset);
                    }
                });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Pull-up loading is sent to loadMore(), which does nothing once page is 5.
        loadMore();
        return false;
    }

    /**
     * Resets paging to page 1. On the very first call it also shows the cached feed at once
     * (replacing the adapter rows) before the network request replaces them again.
     */
    private void refresh() {

        page = 1;

        if (firstLoad) {
            ApiResultModel<Feeds> feedsApiResultModel = getCachedFeeds();
            handleFeeds(feedsApiResultModel, true);
            firstLoad = false;
        }
        loadFeeds(true);
    }

    private void loadMore() {
        // Requests stop after page 5: for example, from page 4 this loads page 5, and from 5 it
        // returns without a request.
        if (page < 5) {
            page++;
            loadFeeds(false);
        }
    }


    @Override
    public BasePresenter createPresenter() {
        // Stores the presenter in a field so onCreate can call requestLatests() on it.
        presenter = new DailyRecommendPresenter();
        return presenter;
    }


    public LatestsCallback createLatestsListener() {
        return new LatestsCallback() {
            @Override
            public void onLatestsLoaded(final Latests latests) {
                // The result is applied one second later on the RecyclerView's thread, through the
                // view's message queue. A failure is only logged and leaves the badges unchanged.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLatests(latests);

                    }
                }, 1000);
                LogUtil.d("---onGetLastestSuccess lastest is " + latests);
            }


            @Override
            public void onLatestsFailed(Throwable e) {
                LogUtil.d("---onGetLastestsFail");
            }
        };
    }

    /**
     * Compares each content type's server createdAt with the timestamp stored in preferences under
     * that bean's simple class name. A newer server time shows the badge, and an equal or older
     * one hides it. For example, a createdAt of 1000 against a stored 900 shows the square badge.
     * This method only reads the stored times; the full response is kept as JSON under the key
     * latest.
     */
    private void showLatests(Latests latests) {

        GuluguluApp instance = GuluguluApp.getInstance();
        LogUtil.d("---context is " + instance);
        if (instance != null) {

            Latests.DataBean data = latests.getData();

            //活动
            Latests.DataBean.ActivityBean activity = data.getActivity();
            //投票
            Latests.DataBean.PollAggregationBean pollAggregation = data.getPollAggregation();
            //礼包
            Latests.DataBean.GiftBean gift = data.getGift();
            //图片广场
            Latests.DataBean.ImageAggregationBean imageAggregation = data.getImageAggregation();

            //获取sp 时间戳
            String s = activity.getClass().getSimpleName();
            Long squareTime = PreferencesUtils.getLong(instance, imageAggregation.getClass().getSimpleName());
            Long voteTime = PreferencesUtils.getLong(instance, pollAggregation.getClass().getSimpleName());
            Long activityTime = PreferencesUtils.getLong(instance, activity.getClass().getSimpleName());
            Long giftTime = PreferencesUtils.getLong(instance, gift.getClass().getSimpleName());
            DailyRecommendShortCutWidget shortCutWidget = feedAdapter.getShortCutWidget();
            Latests.DataBean.Game game = latests.getData().getGame();
            Long time_game = game.getCreatedAt().getTime();
            Long dice_lase_time = PreferencesUtils.getLong(instance, game.getClass().getSimpleName());
            PreferencesUtils.applyPutString(instance, "latest", new Gson().toJson(latests));

            // A game newer than the stored game time selects NewGameEvent; otherwise
            // NoNewGameEvent is used.
            if (time_game > dice_lase_time) {
                EventBus.getDefault().d(new NewGameEvent());
            }
            else {
                EventBus.getDefault().d(new NoNewGameEvent());
            }
            LogUtil.d("--local time " +
                    "square " +
                    "time is " + squareTime + " voteTime : " + voteTime + " giftTime " + giftTime + " activityTime " + activityTime);
            LogUtil.d("----shortCutWidget IS " + shortCutWidget);

            // Badges are set only when the adapter already has a shortcut widget; otherwise this
            // response changes no badge.
            if (shortCutWidget != null) {

                if (imageAggregation.getCreatedAt().getTime() > squareTime) {
                    //显示
                    shortCutWidget.setSquareBadgeVisibility(View.VISIBLE);
                } else {
                    //不显示
                    shortCutWidget.setSquareBadgeVisibility(View.GONE);
                }


                if (pollAggregation.getCreatedAt().getTime() > voteTime) {
                    //显示
                    shortCutWidget.setVoteBadgeVisibility(View.VISIBLE);
                } else {
                    //不显示
                    shortCutWidget.setVoteBadgeVisibility(View.GONE);
                }


                // Besides the badge, the gift branch also stores a boolean flag that matches the
                // badge's visibility.
                if (gift.getCreatedAt().getTime() > giftTime) {
                    //显示
                    PreferencesUtils.putBoolean(GuluguluApp.getInstance(), Latests.DataBean.GiftBean.class.getClass().getSimpleName(), true);
                    shortCutWidget.setGiftBadgeVisibility(View.VISIBLE);

                } else {
                    //不显示
                    PreferencesUtils.putBoolean(GuluguluApp.getInstance(), Latests.DataBean.GiftBean.class.getClass().getSimpleName(), false);
                    shortCutWidget.setGiftBadgeVisibility(View.GONE);
                }

                if (activity.getCreatedAt().getTime() > activityTime) {
                    //显示
                    shortCutWidget.setActivityBadgeVisibility(View.VISIBLE);

                } else {
                    //不显示
                    shortCutWidget.setActivityBadgeVisibility(View.GONE);
                }
            }
            LogUtil.d("---simpleName is " + s + "  toString is " + activity.toString());

        }
    }


    /**
     * Only gift and activity pushes are handled. In both, a badge can turn on only when the push
     * is newer than the stored time compared here and a shortcut widget exists. The push time is
     * then stored whether or not a badge changed.
     */
    @Override
    public void onPushNotification(PushNotification pushNotification) {
        GuluguluApp instance = GuluguluApp.getInstance();
        if (instance != null) {

            switch (pushNotification.getNotificationActionType()) {
                case gift: {

                    PushNotification.NotiGift notiGift = pushNotification.getNotiGift();
                    Long squareTime = PreferencesUtils.getLong(instance, Latests.DataBean.ImageAggregationBean.class.getSimpleName());
                    // For gifts, the stored flag is set to true when a widget is present to show
                    // the badge, and to false when no widget exists.
                    if (notiGift.getCreatedAt().getTime() > squareTime) {
                        //显示
                        if (feedAdapter != null) {
                            DailyRecommendShortCutWidget shortCutWidget = feedAdapter.getShortCutWidget();
                            if (shortCutWidget != null) {
                                PreferencesUtils.putBoolean(instance, Latests.DataBean.GiftBean.class.getClass().getSimpleName(), true);
                                shortCutWidget.setGiftBadgeVisibility(View.VISIBLE);
                            } else {
                                //不显示
                                PreferencesUtils.putBoolean(instance, Latests.DataBean.GiftBean.class.getClass().getSimpleName(), false);
                            }
                        }
                    }
                    PreferencesUtils.putLong(instance, Latests.DataBean.GiftBean.class.getClass().getSimpleName(), notiGift.getCreatedAt().getTime());

                }
                break;
                case activity: {
                    PushNotification.NoticActivity noticActivity = pushNotification.getNoticActivity();
                    Long squareTime = PreferencesUtils.getLong(instance, Latests.DataBean.ImageAggregationBean.class.getSimpleName());
                    // Activity pushes only ever turn the badge on; they never hide it.
                    if (noticActivity.getCreatedAt().getTime() > squareTime) {
                        //显示
                        if (feedAdapter != null) {
                            DailyRecommendShortCutWidget shortCutWidget = feedAdapter.getShortCutWidget();
                            if (shortCutWidget != null) {
                                shortCutWidget.setActivityBadgeVisibility(View.VISIBLE);
                            }
                        }

                    }
                    PreferencesUtils.putLong(instance, Latests.DataBean.ActivityBean.class.getClass().getSimpleName(), noticActivity.getCreatedAt().getTime());
                }
                break;

                default:
                    break;
            }


        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().c(this);
    }

    /**
     * 对用户可见时滚动到顶部
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("----isVisble toUser is " + isVisibleToUser);
        if (isVisibleToUser) {
            scrollToTop();
        }
    }
}
