package com.peltevan.gulutool.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltevan.gulutool.R;
import com.peltevan.gulutool.gulugulu.BaseFragment;
import com.peltevan.gulutool.widget.list.BaseRecyclerAdapter;
import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.List;

/**
 * A pulled-to-refresh list of BaseRecyclerModel rows of any kinds, loaded page by page: pulling
 * reloads page 1, scrolling to the end loads the next page after the last row's id. The subclass
 * loads (loadData) and hands each page back to onDataLoaded. Its layout (getRootViewId) holds
 * the list as R.id.recycler_view inside a SwipeRefreshLayout R.id.swipe_refresh_widget.
 */
public abstract class BaseAdaptiveRecyclerViewFragment extends BaseFragment {

    protected RecyclerView mRv;
    protected SwipeRefreshLayout swipeRefreshWidget;
    protected BaseRecyclerAdapter<BaseRecyclerModel> mBaseRecyclerAdapter;

    private int mPage = 1;
    private int mCount = 20;
    private boolean mLoading;

    /** Sets up what loadData needs; runs once, when the fragment is created. */
    public abstract void initDataGetter();

    public abstract void loadData(int page, int num, String lastId);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<>(getContext(), null);
        initDataGetter();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_adaptive_recycler;
    }

    @Override
    public void initViews(View rootView) {
        mRv = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        swipeRefreshWidget = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mBaseRecyclerAdapter);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !mLoading && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void initClick() {
    }

    /** The first load (page 1) once the views are up; a subclass that starts it itself overrides this. */
    @Override
    public void initData() {
        autoRefresh();
    }

    /** Shows the refresh sign and reloads page 1. */
    public void autoRefresh() {
        swipeRefreshWidget.setRefreshing(true);
        refresh();
    }

    public void finishRefresh() {
        mLoading = false;
        if (swipeRefreshWidget != null) {
            swipeRefreshWidget.setRefreshing(false);
        }
    }

    private void refresh() {
        mLoading = true;
        setPage(1);
        loadData(mPage, mCount, null);
    }

    private void loadMore() {
        List<BaseRecyclerModel> rows = mBaseRecyclerAdapter.getData();
        if (rows.isEmpty()) {
            return;
        }
        mLoading = true;
        setPage(mPage + 1);
        loadData(mPage, mCount, rows.get(rows.size() - 1).getId());
    }

    /** Shows a loaded page: page 1 replaces the rows, a later page adds to them. */
    public void onDataLoaded(List<BaseRecyclerModel> data, int page) {
        finishRefresh();
        if (page <= 1) {
            mBaseRecyclerAdapter.refreshData(data);
        } else {
            mBaseRecyclerAdapter.addData(data);
        }
        mBaseRecyclerAdapter.notifyDataSetChanged();
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }
}
