/*
 * Fragment counterpart of the paged list screen, which also acts as the RecyclerView's load-more
 * listener. onCreateView inflates and binds the layout. onViewCreated then creates the presenter
 * and adapter, wires pull-to-refresh and starts an automatic refresh, which loads the first page.
 * Refreshes reset page to 1 and clear the list's loaded-all state, while doLoadMore increments
 * page. Presenter callbacks stop the refresh indicator and roll the page back after a failed
 * append. View bindings are released in onDestroyView, and presenters are detached later in
 * onDestroy.
 */
package cn.peltevan.gacha.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.Presenter;
import cn.peltevan.gacha.presenter.view.BaseListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<P extends BaseListPresenter> extends BaseFragment implements BaseListView, LoadMoreRecyclerView.LoadMoreListener {
    @BindView(R.id.root_fl)
    public FrameLayout rootFl;
    @BindView(R.id.recyclerView)
    public LoadMoreRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    public SmartRefreshLayout swipeRefreshWidget;
    @BindView(R.id.pb_loading)
    public ProgressBar loadProgress;
    @BindView(R.id.empty_iv)
    public ImageView emptyIv;

    protected RecyclerView.Adapter mAdapter;
    protected P mBaseListPresenter;
    private Unbinder mUnbinder;

    protected List<Presenter> mPresenters = new ArrayList<>();

    /**
     * isFirstLoad marks the current request as a reset or an append, and page counts from 1
     * upward.
     */
    protected boolean isFirstLoad = true;
    protected int page = 1;

    protected boolean pullToRefresh = true;

    /**
     * An override must still contain the five bound ids, because those bindings are required.
     */
    protected int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayout(), container, false);
        // The binding is held here so onDestroyView can release it when the view goes away but the
        // fragment stays alive.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter and adapter must exist before autoRefresh below triggers the first fetch.
        initPresenter();
        initAdapter();

        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        // Starts the refresh animation, which fires the listener above and loads page 1 without
        // user input.
        swipeRefreshWidget.autoRefresh();
        recyclerView.setLoadMoreListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * Presenters outlive the view and are detached only when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mPresenters.isEmpty()) {
            for (Presenter presenter : mPresenters) {
                presenter.detachView();
            }
        }
    }

    protected abstract RecyclerView.Adapter bindAdapter();

    protected abstract P bindListPresenter();

    protected void initAdapter() {
        mAdapter = bindAdapter();
        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * A null presenter is allowed; fetchData then does nothing.
     */
    protected void initPresenter() {
        mBaseListPresenter = bindListPresenter();
        if (mBaseListPresenter != null) {
            mBaseListPresenter.attachView(this);
            mPresenters.add(mBaseListPresenter);
        }
    }

    protected void hideProgress() {
        if (loadProgress != null && loadProgress.getVisibility() == View.VISIBLE)
            loadProgress.setVisibility(View.GONE);
    }

    /**
     * Clearing hasLoadedAll lets load-more fire again after a list that had previously reached its
     * end.
     */
    protected void refreshData() {
        isFirstLoad = true;
        page = 1;
        fetchData();
        if (recyclerView != null) {
            recyclerView.hasLoadedAll(false);
        }
    }

    @Override
    public void doLoadMore() {
        isFirstLoad = false;
        page++;
        fetchData();
    }

    protected void fetchData() {
        if (mBaseListPresenter != null)
            mBaseListPresenter.fetchData(isFirstLoad, page);
    }

    /**
     * Only the pull-to-refresh indicator is finished here; the load-more footer is stopped in
     * loadMoreComplete.
     */
    protected void refreshStatus() {
        hideProgress();
        if (swipeRefreshWidget != null) {
            swipeRefreshWidget.finishRefresh();

        }
    }

    @Override
    public void refreshComplete() {
        refreshStatus();
    }

    @Override
    public void loadMoreComplete() {
        refreshStatus();
        if (recyclerView != null) {
            recyclerView.finishLoadMore();
        }
    }

    @Override
    public void onLoadCacheComplete() {
        refreshStatus();
    }

    /**
     * The page > 1 guard keeps page from dropping below 1. For example, page 3 fails and goes back
     * to 2, so the next scroll retries page 3.
     */
    @Override
    public void onError(String errorMsg) {
        refreshStatus();
        if (!isFirstLoad && page > 1) {
            page--;
        }
    }


}
