/*
 * Shows a user's forum topics in a RecyclerView held by a standalone inflated view, and fetches
 * them from the forum API page by page. builder inflates the layout, binds the recycler and keeps
 * the activity. bind stores the user id, page size and paging flag, sets up the adapter and starts
 * the first load, so refresh needs bind to have run first. Each load cancels the previous
 * subscription, requests topics after the adapter's since id and appends the page on the main
 * thread. When paging is on, the scroll listener and onNext share the isLoadingMore flag.
 */
package cn.peltevan.gacha.module.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.network.ErrorHandler;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HisTopticsWidget {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View view;
    private String userId;
    private Activity mActivity;
    private HisTopticAdaper hisTopticAdaper;
    private Subscription subscription;
    private int limit;
    private boolean pullUpLoad;
    private boolean isLoadingMore=false;

    public View getView() {
        return view;
    }

    /**
     * The layout is inflated with no parent, so the returned view must be added to a container by
     * the caller, and the adapter does not exist until bind runs.
     */
    public static HisTopticsWidget builder(Activity activity) {
        HisTopticsWidget complainsWidget = new HisTopticsWidget();
        complainsWidget.view = LayoutInflater.from(activity).inflate(R.layout.widget_recyclerview, null);
        ButterKnife.bind(complainsWidget, complainsWidget.view);
        complainsWidget.mActivity = activity;
        return complainsWidget;
    }


    /**
     * setComplainList must run before loadData, because loadData reads the adapter's since id and
     * onNext writes into the adapter.
     */
    public HisTopticsWidget bind(String userId, int limit, boolean pullUpLoad) {
        this.limit = limit;
        this.userId = userId;
        this.pullUpLoad=pullUpLoad;
        setComplainList();
        loadData();
        return this;
    }


    private void setComplainList() {
        hisTopticAdaper = new HisTopticAdaper(mActivity);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        // With nested scrolling off, drags and flings are handed to an enclosing scrolling parent
        // instead of moving this list on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(hisTopticAdaper);
        hisTopticAdaper.setActivity(mActivity);
        hisTopticAdaper.setMyTopic(true);
        hisTopticAdaper.setOnClickFunc(new Func1<Topic, Void>() {
            @Override
            public Void call(Topic topic) {
                Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                intent.putExtra("topic", topic);
                // Request code 1 lets the host activity tell, in its onActivityResult, that the
                // result came back from the topic detail screen.
                mActivity.startActivityForResult(intent, 1);
                return null;
            }
        });

        if (pullUpLoad) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Loads only on downward scrolls. isLoadingMore allows one request each time
                    // the end is reached, and only onNext clears it.
                    if (dy > 0) {
                        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                        if (!isLoadingMore) {
                            // The check compares against the adapter's count, which is capped at
                            // two rows. With two rows, the last visible index is 1, and 1 + 1 == 2
                            // triggers a load.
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
            // The over-scroll bounce is attached only in paging mode, together with the scroll
            // listener.
            OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }

    public void refresh() {
        hisTopticAdaper.cleanData();
        loadData();
    }

    private void loadData() {
        // Cancelling first means only the latest request can deliver items. Without it, two
        // overlapping pages could both be appended.
        unsubscribe();
        subscription = ApiService.getApi(QuanziApi.class)
                .getAuthorTopics(userId, limit, Order.desc, hisTopticAdaper.getSinceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Topic>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        // After a failure the list is marked as last. isLoadingMore stays set, so
                        // scrolling starts no more loads.
                        hisTopticAdaper.setIsLast(true);
                    }

                    @Override
                    public void onNext(ApiResultList<Topic> apiResult) {
                        List<Topic> result = apiResult.getData().getItems();
                        // A short page marks the end. With limit 10, a reply of 7 items sets
                        // isLast, and a null item list also counts as last.
                        hisTopticAdaper.setIsLast(result == null || result.size() < limit);
                        hisTopticAdaper.addData(result);
                        isLoadingMore = false;
                    }
                });
    }

    /**
     * This can be called any number of times, and it does nothing when no request was made or the
     * last one has already ended.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    /**
     * Every row uses view type 0, so the base adapter's other row types are never chosen. The
     * count is capped by min(2, size): 5 loaded topics show 2 rows, and null data shows 0.
     */
    public class HisTopticAdaper extends TopicFeedAdapter {

        public HisTopticAdaper(Activity mActivity) {
            super(mActivity);
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return data != null ? Math.min(2, data.size()) : 0;
        }
    }

}
