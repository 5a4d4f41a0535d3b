/*
 * Lists the user's collected articles page by page: pull-to-refresh loads page 1, and the
 * fragment, acting as the RecyclerView's load-more listener, loads the pages after it. refreshData
 * and doLoadMore set the shared isFirstLoad and page fields before getCollectInformationInfos
 * sends the request. The Rx callbacks read the same fields to replace or append data, stop the
 * matching spinner and roll back a failed page. Null articles are filtered out of each page before
 * it reaches the adapter, while the end of the list is judged from the server's page length.
 */
package cn.peltevan.gacha.module.self.collect.article;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.CollectInformationAdapter;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectInformationFragment extends BaseFragment  implements LoadMoreRecyclerView.LoadMoreListener {

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_widget)
	SmartRefreshLayout swipeRefreshWidget;

    private CollectInformationAdapter adapter;
    /**
     * True for a refresh of page 1 and false for a load-more; the observer callbacks branch on it.
     */
    private boolean isFirstLoad = true;
    /**
     * Page of the latest request, starting at 1.
     */
    private int page = 1;

    public static CollectInformationFragment newInstance() {

        return new CollectInformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CollectInformationAdapter(getActivity());
        recyclerView.addItemDecoration(SimpleDividerDecoration.getBlock(10));
        recyclerView.setAdapter(adapter);
        // The fragment's doLoadMore drives paging, and the layout's own load-more is disabled
        // below, leaving it only pull-to-refresh.
        recyclerView.setLoadMoreListener(this);

        swipeRefreshWidget.setEnableLoadmore(false);
        swipeRefreshWidget.setOnRefreshListener(refreshlayout -> {
            refreshData();
        });
        // First page request as soon as the view is set up.
        refreshData();
    }

    private void refreshData() {
        // Page 1 in replace mode, so the response replaces the adapter's list.
        isFirstLoad = true;
        page = 1;
        getCollectInformationInfos();
    }

    @Override
    protected String getStatisticsPageUrl() {
        // Page path for statistics, built from the current user's id.
        return "user/" + UserUtils.getMyId() + "/collect/articles";
    }


    public void setIsDeleteItem(boolean isDeleteItem) {
        // The adapter is null until onCreateView runs, so a call made before then does nothing.
        if (adapter != null) {
            adapter.setIsDeleteItem(isDeleteItem);
        }
    }

    public List<Article> getArticleData() {
        // Reads the adapter's list, so onCreateView must have run first.
        return adapter.getData();
    }

    private void getCollectInformationInfos() {
        // Called before each request; the new request then replaces the stored subscription.
        unsubscribe();
        // The request runs on the io scheduler and results come back on the main thread, where
        // views and the adapter are updated.
        subscription = ApiService.getApi(UserApi.class)
                .getColletArticles(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Article>>() {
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
                            // A failed load-more is retried next time, e.g. page 3 fails, page
                            // returns to 2, and the next doLoadMore asks for 3 again; a failed
                            // refresh keeps page 1.
                            page--;
                        }
                        // Turns off the adapter's loading indicator after any failure.
                        adapter.setIsShowLoading(false);
                    }

                    @Override
                    public void onNext(ApiResultList<Article> model) {
                        List<Article> items = model.getData().getItems();
                        List<Article> data = new ArrayList<>();

                        // Null entries are dropped, while the page length is counted from the
                        // items the server sent.
                        if (items != null) {
                            for (Article article : items) {
                                if (article != null) {
                                    data.add(article);
                                }
                            }
                        }
                        // Twenty items with one null still count as a full page and keep load-more
                        // going, while 19 items or null mark the last page.
                        boolean isLast = false;
                        if (items == null || items.size() < 20) {
                            isLast = true;
                        }

                        adapter.setIsLast(isLast);

                        if (isFirstLoad) {
                            // Checks the filtered list, so a first page of only null entries also
                            // shows the empty background; resource 0 clears it otherwise.
                            if (data.size() == 0) {
                                recyclerView.setBackgroundResource(R.drawable.empty);
                                adapter.setIsShowLoading(false);
                            } else {
                                recyclerView.setBackgroundResource(0);
                            }
                            adapter.setData(data);
                            swipeRefreshWidget.finishRefresh();
                        }
                        else {
                            // A load-more appends to the list, while a refresh replaces it.
                            adapter.addData(data);
                            recyclerView.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void doLoadMore() {
        LogUtil.d("CollectInformationFragment doLoadMore");
        // Append mode and the next page are set before the request, and onError undoes the page
        // step if it fails.
        isFirstLoad = false;
        page++;
        getCollectInformationInfos();
    }
}
