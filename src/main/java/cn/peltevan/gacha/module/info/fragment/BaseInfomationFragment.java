/*
 * Shows a vertical list of articles inside a pull-to-refresh layout, with each subclass supplying
 * the Rx observable that fetches a page. Refresh resets the page counter to 1 and load-more
 * increments it. Both go through loadData, which replaces the stored subscription with a new one
 * feeding the single shared observer. The isFirstLoad flag, set before each request, tells that
 * observer whether to replace or append the adapter's items and which indicator to close. A page
 * with fewer than 20 items marks the list as finished.
 */
package cn.peltevan.gacha.module.info.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.InformationRecyclerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import rx.Observable;
import rx.Observer;

public abstract class BaseInfomationFragment extends BaseFragment {




    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    protected InformationRecyclerAdapter adapter;
    private List<Article> data;
    /**
     * Set by refreshData and cleared by loadMoreData before each request; the observer reads it to
     * choose finishRefresh or finishLoadmore, and to replace or append data.
     */
    private boolean isFirstLoad = true;
    /**
     * One-based page number, reset to 1 on refresh and incremented on load-more; subclasses read
     * it when they build their request.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        // Binding has to happen before initData, which uses the bound recyclerView and
        // swipeRefreshWidget.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new InformationRecyclerAdapter(getContext(), false);
        recyclerView.setAdapter(adapter);
        // Load-more is switched off here, so only pull-to-refresh and the initial call below start
        // requests unless something enables it later.
        swipeRefreshWidget.setEnableLoadmore(false);
        swipeRefreshWidget.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();

            }
        });


        refreshData();
    }

    private void refreshData() {
        isFirstLoad = true;
        page = 1;
        loadData(getRefreshId());
    }

    private void loadMoreData() {
        isFirstLoad = false;
        page++;
        loadData(getLoadMoreId());
    }

    protected abstract long getLoadMoreId();

    public abstract long getRefreshId();

    private void loadData(long sinceId) {
        // Called before the new subscription is stored, so only one request at a time feeds the
        // shared observer.
        unsubscribe();
        subscription = createFetchDataObservable(sinceId).subscribe(observer);
    }

    Observer<ApiResultListModel<Article>> observer = new Observer<ApiResultListModel<Article>>() {
        @Override
        public void onCompleted() {
            if (isFirstLoad) {
                swipeRefreshWidget.finishRefresh();
            } else {
                swipeRefreshWidget.finishLoadmore();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors close whichever indicator the current request opened and hide the adapter's
            // loading state; the current items are left as they were.
            Log.e("information", e.toString(), e);
            Toast.makeText(getActivity(), R.string.loading_failed, Toast.LENGTH_SHORT).show();
            if (isFirstLoad) {
                swipeRefreshWidget.finishRefresh();
            } else {
                swipeRefreshWidget.finishLoadmore();
            }
            adapter.setIsShowLoading(false);

        }

        @Override
        public void onNext(ApiResultListModel<Article> articleApiResultModel) {
            data = articleApiResultModel.getData().getItems();
            boolean isLast;
            // Fewer than 20 items means there is no further page: 12 items gives isLast true,
            // exactly 20 gives false, and a null list also counts as last.
            if (data == null || data.size() < 20) {
                isLast = true;
            } else {
                isLast = false;
            }
            adapter.setIsLast(isLast);
            if (isFirstLoad) {
                // The background color changes only when the first page holds at least one
                // article.
                if (data != null && data.size() > 0)
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                adapter.refreshData(data);
            } else {
                adapter.addData(data);
            }
        }
    };

    public abstract Observable<ApiResultListModel<Article>> createFetchDataObservable(long sinceId);
}
