/*
 * Shows one tab of a single forum's content (all topics, gifts or recommended topics) in a
 * pull-to-refresh vertical list, chosen by the forum id and tab type passed in through
 * newInstance. onCreateView builds the adapter for that tab and starts the first load. A scroll
 * listener pages further results in when the list stops at its bottom. The request callbacks share
 * the isRefresh, isLoading, sinceScore and order fields: isRefresh decides whether a result
 * replaces or extends the list, isLoading blocks duplicate page loads, and sinceScore carries the
 * paging cursor from one response to the next request.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Gift;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.adapter.GiftAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.event.StopMediaPlayerEvent;
import cn.peltevan.gacha.gquan.module.detail.GiftDetailActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.network.ErrorHandler;

import com.bumptech.glide.Glide;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 社区 - 指定圈子 - 全部，礼包，精华 碎片
 */
public class GquanAreaAllFragment extends BaseFragment {

    /**
     * Argument key for the forum id. It is written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM = "param";
    /**
     * Argument key for the tab type, stored as a string. onCreate turns it back into the enum with
     * valueOf, so the stored text must be the constant's name.
     */
    private static final String ARG_PARAM_TYPE = "tabType";
    private final String Tag = "GquanArea";
    RecyclerView feedRecyclerView;
    SwipeRefreshLayout feedSwipeRefreshLayout;

    private TopicFeedAdapter feedAdapter;
    private GiftAdapter mGiftAdapter;

    private long forumId;
    private ForumHomeFragment.tabType tabType;
    /**
     * Paging cursor: the score of the last topic received. It stays "0" until a topic page
     * arrives, so the first page is requested from "0".
     */
    private String sinceScore = "0";
    /**
     * True means the next result replaces the adapter's contents; false means it is appended. It
     * is set true by refreshSelf and by an order change, and false by a scroll-triggered page
     * load.
     */
    private boolean isRefresh = true;
    /**
     * Sort order for the normal topic feed, changed through the adapter's order callback. Pinned
     * and recommended requests always pass Order.desc instead.
     */
    private Order order = Order.desc;
    private boolean isLoading = false;//是否正在加载

    /**
     * Kept apart from the inherited subscription so the pinned-topic request can run next to the
     * main feed request without one cancelling the other.
     */
    Subscription areaUpSubscription;


    public GquanAreaAllFragment() {
    }

    /**
     * @param forumId 圈子id
     * @return A new instance of fragment GquanAreaAllFragment.
     */
    public static GquanAreaAllFragment newInstance(Long forumId, ForumHomeFragment.tabType tabType) {
        // Only primitives and a string go into the arguments Bundle, so the fragment can be
        // rebuilt after process death from these values alone.
        GquanAreaAllFragment fragment = new GquanAreaAllFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM, forumId);
        args.putString(ARG_PARAM_TYPE, tabType.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, forumId stays 0 and tabType stays null; loadFirstData checks for a
        // null tabType before switching on it.
        if (getArguments() != null) {
            forumId = getArguments().getLong(ARG_PARAM);
            tabType = ForumHomeFragment.tabType.valueOf(getArguments().getString(ARG_PARAM_TYPE));
        }
        // Paired with the unregister in onDestroy, so the subscriber lives for the whole fragment
        // lifecycle and not just its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gquan_area_all, container, false);
        feedRecyclerView = (RecyclerView) view.findViewById(R.id.feedGridUp);
        feedSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.feed_swipeRefreshLayout);
        feedSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.gulu_accent));
        // initData must run first, because loadFirstData's callbacks write into the adapter that
        // initData creates.
        initData(view);
        loadFirstData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view keyed by tab and forum id. onPause reports the leave with the same
        // page type and label, so the two switches must stay in step.
        switch (tabType) {
            case ALL:
                Statistics.enterPage(PageType.groupTopics, "指定圈子-全部帖子", forumId + "");
                break;
            case GIFT:
                Statistics.enterPage(PageType.groupGifts, "指定圈子-礼包", forumId + "");
                break;
            case BEST:
                Statistics.enterPage(PageType.groupTopicRecommends, "指定圈子-精华帖子", forumId + "");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("----GqAllAreaAllFragment onPause");
        // Broadcasts a stop request on pause so media started from the feed does not keep playing
        // after the tab is left.
        EventBus.getDefault().post(new StopMediaPlayerEvent());

        switch (tabType) {
            case ALL:
                Statistics.leavePage(PageType.groupTopics, "指定圈子-全部帖子", forumId + "");
                break;
            case GIFT:
                Statistics.leavePage(PageType.groupGifts, "指定圈子-礼包", forumId + "");
                break;
            case BEST:
                Statistics.leavePage(PageType.groupTopicRecommends, "指定圈子-精华帖子", forumId + "");
                break;
        }
    }

    private void initData(View view) {
        LinearLayoutManager linLm = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        feedRecyclerView.setLayoutManager(linLm);
        setRecyclerViewOnScrollListener(linLm);
        // The gift tab creates only mGiftAdapter and the other tabs only feedAdapter. The scroll
        // listener relies on the unused adapter being null.
        switch (tabType) {
            case GIFT:
                mGiftAdapter = new GiftAdapter(getActivity());
                feedRecyclerView.setAdapter(mGiftAdapter);
                mGiftAdapter.setOnGiftItemClickListener(new GiftAdapter.OnGiftItemClickListener() {
                    @Override
                    public void onItemClick(Gift gift) {
                        // Glide's in-memory image cache is cleared before the detail screen opens.
                        Glide.get(getActivity()).clearMemory();
                        final Intent intent = new Intent(getActivity(), GiftDetailActivity.class);
                        intent.putExtra("gift", gift);
                        // Request code 1 is matched in onActivityResult, which reloads the list
                        // when the detail screen also returns result code 1.
                        startActivityForResult(intent, 1);
                    }
                });
                break;
            default:
                feedAdapter = new TopicFeedAdapter(getActivity());
                // The pinned-topic header is shown for the all-topics tab and hidden for the
                // recommended tab.
                feedAdapter.setShowUpView(tabType != ForumHomeFragment.tabType.BEST);//是否显示顶
                feedAdapter.setActivity(getActivity());
                feedAdapter.setShowGquanLabel(false);
                feedAdapter.setOnClickFunc(new Func1<Topic, Void>() {
                    @Override
                    public Void call(Topic topic) {
                        Glide.get(getActivity()).clearMemory();
                        TopicDetailActivity.launch(getActivity(), topic, false);
                        return null;
                    }
                });
                feedAdapter.setOrder(order);
                // When the user picks a new order, the order is stored and the list is reloaded
                // from the start. For the default tab, pinned topics keep desc order while the
                // feed uses the new order. The recommended tab ignores the chosen order.
                feedAdapter.setOnRefresh4Order(new Func1<Order, Void>() {
                    @Override
                    public Void call(Order order) {
                        GquanAreaAllFragment.this.order = order;
                        isRefresh = true;
                        switch (tabType) {
                            case GIFT:
                                getGifts(forumId);
                                break;
                            case BEST:
                                getGquanAreaFeed(forumId, "", YesNo.no, 20, Order.desc, YesNo.yes, "0", 0L);
                                break;
                            default:
                                getGquanAreaUpData(forumId, "", YesNo.no, 20, Order.desc, "0", YesNo.yes);
                                getGquanAreaFeed(forumId, "", YesNo.no, 20, GquanAreaAllFragment.this.order, null, "0", 0L);
                                break;
                        }
                        return null;
                    }
                });
                feedAdapter.setFromGq(true);
                feedRecyclerView.setAdapter(feedAdapter);
                break;
        }

        feedSwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.gulu_accent));
        // A pull gesture goes through refreshSelf, so it sets isRefresh and replaces the list
        // rather than appending to it.
        feedSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshSelf();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("----onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Both the request code and the result code must be 1; any other result leaves the list
        // unchanged.
        if (requestCode == 1 && resultCode == 1) {
            LogUtil.d("----onActivityResult 111");
            refreshSelf();
        }
    }

    public void refreshSelf() {
        // Must be set before loading so the first response clears the old items instead of being
        // added after them.
        isRefresh = true;
        loadFirstData();
    }

    private void setRecyclerViewOnScrollListener(final LinearLayoutManager linearLayoutManager) {
        feedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds only the most recent dy, so a positive value means the last movement before
            // the scroll settled was downward.
            private int scrollDisY;  //滑动的距离

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //得到当前显示的最后一个item的view
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                // 这里只可以这样写，有可能有多个adapter
                whenOnLordMore(mGiftAdapter, lastVisiblePosition, newState);
                // Both adapters are passed on every state change; whenOnLordMore skips the null
                // one, so only the current tab's adapter can trigger paging.
                whenOnLordMore(feedAdapter, lastVisiblePosition, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDisY = dy;
            }

            private void whenOnLordMore(RecyclerView.Adapter adapter, int lastVisiblePosition, int newState) {
                // 判断是否到底，adapter 不为null是懒加载的前提
                if (adapter != null) {
                    LogUtil.d("---adapter is " + adapter);
                    int totalItemCount = adapter.getItemCount();
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    // Paging triggers only when the list was last moved down, has children, has
                    // come to rest, shows its last item and no load is running. For example, with
                    // 21 items and last visible position 20, 20 >= 21 - 1 holds and a load starts.
                    if (scrollDisY > 0 && visibleItemCount > 0
                            && newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisiblePosition >= totalItemCount - 1
                            && !isLoading) { //向下滑动，控件可见，滑动停止，已到底且未在加载
                        isRefresh = false;
                        Log.d("-----", "" + lastVisiblePosition + " position");
                        // Set before the request starts, so further idle events at the bottom do
                        // nothing until onCompleted or onError clears the flag.
                        isLoading = true;
                        LogUtil.d("-----to loadMore isLoading is " + isLoading);
                        loadMoreData(sinceScore);
                    }
                }
            }
        });
    }

    private void loadFirstData() {
        // Clears a stuck loading flag and cancels any running request before a fresh load, so a
        // late page from an earlier load cannot land on top of the reload.
        isLoading = false;
        unsubscribe();
        if (tabType != null) {
            switch (tabType) {
                case GIFT:
                    getGifts(forumId);
                    break;
                case BEST:
                    getGquanAreaFeed(forumId, "", YesNo.no, 20, Order.desc, YesNo.yes, "0", 0L);
                    break;
                default:
                    // The default tab sends two parallel requests: stuck topics go to the pinned
                    // header, and non-stuck topics from score "0" go to the feed.
                    getGquanAreaUpData(forumId, "", YesNo.no, 20, Order.desc, "0", YesNo.yes);
                    getGquanAreaFeed(forumId, "", YesNo.no, 20, order, null, "0", 0L);
                    break;
            }
        }
    }

    private void loadMoreData(String sinceScore) {
        unsubscribe();
        // An empty cursor, which can happen if a response item had no score, falls back to "0",
        // meaning the first page.
        if (sinceScore == null || sinceScore.equals("")) {
            sinceScore = "0";
        }
        switch (tabType) {
            case GIFT:
                getGifts(forumId);
                break;
            case BEST:
                // Recommended topics page by the id supplied by the adapter, while the default
                // feed pages by sinceScore. The recommended branch of getGquanAreaFeed uses only
                // sinceId.
                getGquanAreaFeed(forumId, "", YesNo.no, 20, Order.desc, YesNo.yes, sinceScore, feedAdapter.getSinceId());
                break;
            default:
                Log.d("test", "loadMoreData:default ");
                getGquanAreaFeed(forumId, "", YesNo.no, 20, order, null, sinceScore, feedAdapter.getSinceId());
                break;
        }
    }

    //取消圈子顶请求
    protected void unAreaUpsubscribe() {
        // Cancels only a request that is still active; a null or finished subscription is left
        // alone.
        if (areaUpSubscription != null && !areaUpSubscription.isUnsubscribed()) {
            areaUpSubscription.unsubscribe();
        }
    }

    /**
     * 获取圈子置顶话题列表
     *
     * @param order      排序类型，desc为从大到小，asc为从小到大
     * @param sinceScore 下次返回值的起始位置
     * @param stuck      置顶
     */
    private void getGquanAreaUpData(long forumId, String authorId, YesNo followed, int limit, Order order, String sinceScore, YesNo stuck) {
        // Cancels an earlier pinned request so two responses cannot both write into the header.
        unAreaUpsubscribe();
        areaUpSubscription = ApiService.getApi(QuanziApi.class)
                .getTopicsByForumId(forumId, authorId, followed, limit, order, sinceScore, stuck)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Topic>>() {
                    @Override
                    public void onCompleted() {
                        // Runs on completion as well as on error, so isLoading is always cleared
                        // by this stream too.
                        unAreaUpsubscribe();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        unAreaUpsubscribe();
                        Log.e(Tag, e.toString(), e);
                        Activity activity = getActivity();
                        if (activity != null) {
                            Toast.makeText(activity, R.string.loading_failed, Toast.LENGTH_SHORT).show();
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onNext(ApiResultList<Topic> topics) {
                        // Responses whose code is not 200 are dropped without any message, and the
                        // header keeps its earlier content.
                        if (topics.getCode() == 200) {
                            final List<Topic> result = topics.getData().getItems();
                            feedAdapter.topData(result);
                        }
                    }
                });
    }

    /**
     * 获取圈子话题
     *
     * @param order     排序类型，desc为从大到小，asc为从小到大
     * @param recommend 是否为精华帖，yes为精华，null为全部
     */
    private void getGquanAreaFeed(long forumId, String authorId, YesNo followed, int limit, Order order, YesNo recommend, String sinceScore, long sinceId) {
        // One observer serves all three request variants below, so refresh, append, cursor and
        // empty-state handling are identical for each of them.
        Observer<ApiResultList<Topic>> observerFeed = new Observer<ApiResultList<Topic>>() {
            @Override
            public void onCompleted() {
                feedSwipeRefreshLayout.setRefreshing(false);
                isLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                // On failure the adapter is redrawn and marked last via setIsLast(true). A toast
                // appears only while the fragment is attached to an activity.
                feedAdapter.notifyDataSetChanged();
                feedAdapter.setIsLast(true);
                feedSwipeRefreshLayout.setRefreshing(false);
                Log.e(Tag, e.toString(), e);
                Activity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, R.string.loading_failed, Toast.LENGTH_SHORT).show();
                }
                isLoading = false;
            }

            @Override
            public void onNext(ApiResultList<Topic> topics) {
                feedSwipeRefreshLayout.setRefreshing(false);
                if (topics.getCode() == 200) {
                    final List<Topic> result = topics.getData().getItems();
                    // The same page is either swapped in or appended depending on isRefresh, which
                    // the caller set before the request.
                    if (isRefresh) {
                        feedAdapter.refreshMoreData(result);
                    } else {
                        feedAdapter.addData(result);
                    }
                    // The cursor advances to the last item's score. An empty page leaves it
                    // unchanged, so a later page load asks for the same position again.
                    if (topics != null && topics.getData().getItems().size() > 0) {
                        GquanAreaAllFragment.this.sinceScore = topics.getData().getItems().get(topics.getData().getItems().size() - 1).getScore();
                    }
                    // An adapter count of 0 or 1 is treated as empty: the footer is hidden and the
                    // empty background is shown; otherwise the background goes back to white.
                    if (feedAdapter.getItemCount() <= 1) {
                        feedAdapter.setHasFoot(false);
                        feedRecyclerView.setBackgroundResource(R.drawable.empty);
                    } else {
                        feedRecyclerView.setBackgroundResource(R.color.white);
                    }
                }
            }
        };
        unsubscribe();
        // A null recommend pages by score with stuck set to no. YesNo.yes calls the recommended
        // overload that pages by id. Any other value pages by score and passes recommend through.
        if (recommend == null) {
            subscription = ApiService.getApi(QuanziApi.class)
                    .getTopicsByForumId(forumId, authorId, followed, limit, order, sinceScore, YesNo.no)
                    .cache()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observerFeed);
        } else if (recommend == YesNo.yes) {
            subscription = ApiService.getApi(QuanziApi.class)
                    .getTopicsByForumId(forumId, followed, limit, order, recommend, sinceId, null)
                    .cache()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observerFeed);
        } else {
            subscription = ApiService.getApi(QuanziApi.class)
                    .getTopicsByForumId(forumId, authorId, followed, limit, order, recommend, sinceScore, YesNo.no)
                    .cache()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observerFeed);
        }
    }

    private void getGifts(long forumId) {
        // The gift request sets isLoading itself, because loadFirstData reaches it without going
        // through the scroll listener.
        isLoading = true;
        long sinceId = 0;
        // A refresh starts from id 0. A page load continues from the last id the gift adapter
        // reports.
        if (!isRefresh) {
            sinceId = mGiftAdapter.getSinceId();
        }
        subscription = ApiService.getApi(GameApi.class)
                .getGifts(forumId, 20, sinceId)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Gift>>() {
                    @Override
                    public void onCompleted() {
                        feedSwipeRefreshLayout.setRefreshing(false);
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        feedSwipeRefreshLayout.setRefreshing(false);
                        // Gift errors show the message from ErrorHandler instead of the generic
                        // loading-failed toast used by the topic requests.
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                    }

                    @Override
                    public void onNext(ApiResultList<Gift> gifts) {
                        feedSwipeRefreshLayout.setRefreshing(false);
                        if (gifts.getCode() == 200) {
                            final List<Gift> result = gifts.getData().getItems();
                            if (isRefresh) {
                                // An empty first page shows only the footer. An empty later page
                                // is still passed to addData.
                                if (ListUtils.isEmpty(result)) {
                                    mGiftAdapter.showOnlyFoot();
                                } else {
                                    mGiftAdapter.refreshAddData(result);
                                }
                            } else {
                                mGiftAdapter.addData(result);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels the pinned request here so its callback cannot reach feedAdapter and the list
        // after the view is gone.
        unAreaUpsubscribe();
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because it changes the adapter directly. Type 0 removes an item
     * and type 1 replaces the item at the position last clicked. Other types, and every event on
     * the gift tab, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        if (feedAdapter != null && attentionEvent != null) {
            switch (attentionEvent.getType()) {
                case 0:
                    feedAdapter.deleteItem();
                    break;
                case 1:
                    Topic topic = attentionEvent.getTopic();
                    feedAdapter.updateItem(topic, feedAdapter.getClickIntoPos());
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    public void refreshData() {
        // Does nothing until the view exists. isRefresh keeps its current value, so a caller that
        // needs the list replaced should use the overload below.
        if (feedRecyclerView != null) {
            feedRecyclerView.scrollToPosition(0);
            feedSwipeRefreshLayout.setRefreshing(true);
            loadFirstData();
            Log.d(Tag, "refreshData");
        }
    }

    public void refreshData(boolean isRefresh) {
        // Sets the replace-or-append mode first, then scrolls to the top, shows the spinner and
        // reloads.
        this.isRefresh = isRefresh;
        refreshData();
    }

}
