/*
 * Shows the topics posted by the user whose id arrives in the "userId" extra, as a list paged by
 * since ids. A load can start from onCreate, from a pull-to-refresh or load-more on the
 * SmartRefreshLayout, or from a scroll listener when the last item shows. Each of these sets the
 * shared flags and calls loadData. loadData cancels any request still running and asks QuanziApi
 * for up to limit topics in desc order. It handles the answer on the main thread, where topicSet
 * and the flags decide whether the page replaces or extends the list. onDestroy cancels the
 * request.
 */
package cn.peltevan.gacha.module.self.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.network.ErrorHandler;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HisPostTopicActivity extends ContentActivity {

    @BindView(R.id.feed_swipeRefreshLayout)
   SmartRefreshLayout feedSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set by a pull, until its answer comes: the load asks for the newest page, and onNext ends the
     * spinner with finishRefresh and puts that page in place of the list; otherwise onNext ends the
     * spinner with finishLoadmore.
     */
    private boolean pullToRefresh;
    /**
     * Set while a scroll-triggered load runs, so further scrolling at the end does not start
     * another. It is cleared in onNext.
     */
    private boolean isLoadingMore;



    /**
     * Holds the shown topics. Its getSinceId gives the starting point of the next page, and
     * setIsLast records whether more pages are expected.
     */
    public TopicFeedAdapter hisTopticAdaper;

    /**
     * Every topic added since the last refresh. addAll returning false means the page held nothing
     * new, which ends paging. "Already seen" is decided by Topic's own equals and hashCode.
     */
    Set<Topic> topicSet = new HashSet<>();

    /**
     * Page size sent with each request. A page shorter than this marks the list as last: with 12
     * new topics, 12 < 20 gives isLast true.
     */
    private int limit=20;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        init();
        loadData();

    }


    private void init() {
        setTopTitle(R.string.text_he_post);
        setRightVisible(false);
        // The id is sent to the API exactly as read; it is null when the extra is absent.
        userId = getIntent().getStringExtra("userId");
        feedSwipeRefreshLayout.setVisibility(View.VISIBLE);

        hisTopticAdaper = new TopicFeedAdapter(this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(hisTopticAdaper);

        hisTopticAdaper.setActivity(this);

        hisTopticAdaper.setMyTopic(true);
        // With the layout's own load-more switched off, later pages come from the scroll listener
        // below rather than from onLoadmore.
        feedSwipeRefreshLayout.setEnableLoadmore(false);
        feedSwipeRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pullToRefresh = false;
                loadData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullToRefresh = true;
                loadData();
            }
        });



        hisTopticAdaper.setOnClickFunc(new Func1<Topic, Void>() {
            @Override
            public Void call(Topic topic) {
                Intent intent = new Intent(HisPostTopicActivity.this, TopicDetailActivity.class);
                intent.putExtra("topic", topic);
                startActivityForResult(intent, 1);
                return null;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger a load. With 20 items shown, the last visible
                // position is 19, and 19 + 1 == 20 starts the next page.
                if (dy > 0) {
                    //向下滚动
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoadingMore) {
                        if (lastVisiblePosition + 1 == hisTopticAdaper.getItemCount()) {
                            isLoadingMore = true;
                            loadData();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }

            }
        });

    }

    private void loadData() {
        // Cancelling first means only the latest request's observer touches the list. A refresh
        // therefore replaces a pending scroll load rather than racing it.
        unsubscribe();

        // A refresh asks for the newest page (since id 0); other loads read the since id from the
        // adapter.
        subscription = ApiService.getApi(QuanziApi.class)
                .getAuthorTopics(this.userId,limit, Order.desc, pullToRefresh ? 0 : hisTopticAdaper.getSinceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Topic>>() {
                    @Override
                    public void onCompleted() {
                        // The finished request is released here, so unsubscribe on destroy has
                        // nothing left to cancel.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        // The flag set by the trigger picks which spinner to stop, and it is reset
                        // so the next load is treated as a page load.
                        if (HisPostTopicActivity.this.pullToRefresh) {
                            feedSwipeRefreshLayout.finishRefresh();
                            pullToRefresh = false;
                        } else {
                            feedSwipeRefreshLayout.finishLoadmore();
                        }
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        // After an error the list is marked last and isLoadingMore stays as it
                        // was.
                        hisTopticAdaper.setIsLast(true);
                    }

                    @Override
                    public void onNext(ApiResultList<Topic> gameCommentApiResultListModel) {
                        if (HisPostTopicActivity.this.pullToRefresh) {
                            feedSwipeRefreshLayout.finishRefresh();
                            // The newest page takes the place of the topics shown.
                            pullToRefresh = false;
                            topicSet.clear();
                            hisTopticAdaper.cleanData();
                        } else {
                            feedSwipeRefreshLayout.finishLoadmore();
                        }
                        // The shown list is changed only inside this main-thread callback, so
                        // topicSet and the adapter's items stay in step.
                        List<Topic> topicList=gameCommentApiResultListModel.getData().getItems();
                        // If the page is missing or every topic in it was already seen, nothing is
                        // appended and the list is marked last.
                        if (topicList != null && topicSet.addAll(topicList)){
                            // Example: a full page of 20 new topics keeps isLast false and is
                            // appended; a page of 7 sets isLast true.
                            hisTopticAdaper.setIsLast(topicList==null||topicList.size()<limit);
                            hisTopticAdaper.addData(topicList);
                        } else {
                            hisTopticAdaper.setIsLast(true);
                        }
                        // Cleared only after a page is handled, so the next scroll to the end can
                        // start another load.
                        isLoadingMore = false;
                    }
                });


    }

    @Override
    public void unsubscribe() {
        // Unsubscribing is skipped when there is no request or it already ended, so this can be
        // called any number of times.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops the observer from touching the refresh layout and adapter
        // after the activity is gone.
        unsubscribe();
    }


}
