/*
 * Lists the user's collected posts in a vertical list with pull-to-refresh and paging on scroll,
 * and gives CollectActivity its data and a delete-mode switch. refreshData and loadMoreData set
 * page and isFirstLoad, then call getCollectPostInfos. Its callbacks read isFirstLoad to decide
 * whether to replace or append data and which loading indicator to stop. The loaded topics live in
 * CollectPostAdapter, and getPostData hands out that list so the activity can remove deleted
 * topics from it.
 */
package cn.peltevan.gacha.module.self.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.CollectPostAdapter;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的收藏
 */

public class CollectPostFragment extends BaseFragment {

    /**
     * Paging is driven by this view's own load-more listener, since the refresh layout's load-more
     * is turned off.
     */
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;

    private CollectPostAdapter adapter;

    /**
     * True while loading page 1 (result replaces the list), false while loading later pages
     * (result is appended).
     */
    private boolean isFirstLoad = true;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;

    public static CollectPostFragment newInstance() {
        return new CollectPostFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    protected String getStatisticsPageUrl() {
        return "user/" + UserUtils.getMyId() + "/collect/topics";
    }


    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is attached before refreshData runs, so the first response always has a
        // target.
        adapter = new CollectPostAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        //关闭上拉加载更多
        swipeRefreshWidget.setEnableLoadmore(false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadMoreData();
            }
        });
        // The first page loads each time the view is created.
        refreshData();
    }

    private void refreshData() {
        isFirstLoad = true;
        // A refresh always starts again from page 1.
        page = 1;
        getCollectPostInfos();
    }

    private void loadMoreData() {
        isFirstLoad = false;
        // The page is incremented before the request; onError rolls it back.
        page++;
        getCollectPostInfos();
    }

    public void setIsDeleteItem(boolean isDeleteItem) {
        adapter.setIsDeleteItem(isDeleteItem);
    }

    /**
     * Returns the adapter's list itself, which CollectActivity removes deleted topics from.
     */
    public List<Topic> getPostData() {
        return adapter.getData();
    }

    private void getCollectPostInfos() {
        // Replaces any earlier request's subscription, so only the newest request's subscription
        // is stored.
        unsubscribe();
        subscription = ApiService.getApi(UserApi.class)
                .getColletPosts("paginator", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Topic>>() {
                    @Override
                    public void onCompleted() {
                        if (isFirstLoad) {
                            swipeRefreshWidget.finishRefresh();
                        } else {
                            recyclerView.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("mobileGame", "onSendError: ", e);
                        ToastUtil.show(R.string.tip_game_text_load_fail);
                        if (isFirstLoad) {
                            swipeRefreshWidget.finishRefresh();
                        } else {
                            recyclerView.finishLoadMore();
                            // Rolls back the failed page, e.g. page 3 fails, page returns to 2,
                            // and the next load-more asks for page 3 again.
                            page--;
                        }

                        adapter.setIsShowLoading(false);
                    }

                    @Override
                    public void onNext(ApiResultList<Topic> topicApiResultListModel) {

                       List<Topic> data = topicApiResultListModel.getData().getItems();
                        // A page with fewer than 20 items, or none, is treated as the last page,
                        // e.g. 12 items ends paging while exactly 20 allows another request.
                        boolean isLast = data == null || data.size() < 20;
                        adapter.setIsLast(isLast);
                        // Null topics are dropped; the size check above uses the raw list, so a
                        // full page of 20 that contains nulls still counts as not last.
                        List<Topic> validData = new ArrayList<>();
                        if (data != null) {
                            for (Topic topic : data) {
                                if (topic != null) {
                                    validData.add(topic);//过滤掉话题为空的数据
                                }
                            }
                        }
                        if (isFirstLoad) {
                            // An empty first page shows the empty drawable as background and hides
                            // the loading row; resource 0 below clears that background.
                            if (validData == null || validData.size() == 0) {
                                recyclerView.setBackgroundResource(R.drawable.empty);
                                adapter.setIsShowLoading(false);
                            } else {
                                recyclerView.setBackgroundResource(0);
                            }
                            // A first page replaces the adapter data and stops the refresh
                            // indicator; later pages are appended and stop the load-more
                            // indicator.
                            adapter.setData(validData);
                            swipeRefreshWidget.finishRefresh();
                        } else {
                            adapter.addData(validData);
                            recyclerView.finishLoadMore();
                        }
                    }
                });
    }


}
