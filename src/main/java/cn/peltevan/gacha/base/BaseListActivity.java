/*
 * Base screen for a paged list that ties a pull-to-refresh layout and a load-more RecyclerView to
 * a list presenter. onCreate binds the views, registers the scroll load-more callback, then
 * creates the presenter, the adapter and the refresh listener in that order. A refresh resets page
 * to 1, and a load-more increments it. Both then call the presenter with the pair (isFirstLoad,
 * page). The presenter reports back through the BaseListView callbacks, which stop the right
 * indicator and roll the page back after a failed append. onDestroy detaches every registered
 * presenter and releases the view bindings.
 */
package cn.peltevan.gacha.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.Presenter;
import cn.peltevan.gacha.presenter.view.BaseListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<P extends BaseListPresenter> extends BaseActivity implements BaseListView {
    @BindView(R.id.recyclerView)
    protected LoadMoreRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    protected SmartRefreshLayout swipeRefreshWidget;
    @BindView(R.id.pb_loading)
    protected ProgressBar loadProgress;
    @BindView(R.id.empty_iv)
    protected ImageView emptyIv;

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

    /**
     * An override must still contain the four bound ids, because those bindings are required and
     * binding fails without them.
     */
    protected int getLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding has to follow setContentView and come before any bound view is used below.
        mUnbinder = ButterKnife.bind(this);

        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadMoreData();
            }
        });


        // The presenter is attached before the refresh listener is set, so refresh callbacks find
        // it ready.
        initPresenter();
        initAdapter();
        initSwipeRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches every presenter in mPresenters, including any a subclass added, before the
        // views are unbound.
        if (!mPresenters.isEmpty()) {
            for (Presenter presenter : mPresenters) {
                presenter.detachView();
            }
        }
        mUnbinder.unbind();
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

    private void initSwipeRefresh() {
        if (swipeRefreshWidget != null) {
            swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    refreshData();
                }
            });
        }
    }

    protected void hideProgress() {
        if (loadProgress != null && loadProgress.getVisibility() == View.VISIBLE) {
            loadProgress.setVisibility(View.GONE);
        }
    }

    protected void refreshData() {
        isFirstLoad = true;
        page = 1;
        fetchData();
    }

    /**
     * Example: once page 2 has loaded, reaching the end requests page 3 with isFirstLoad false.
     */
    protected void loadMoreData() {
        isFirstLoad = false;
        page++;
        fetchData();
    }

    protected void fetchData() {
        if (mBaseListPresenter != null)
            mBaseListPresenter.fetchData(isFirstLoad, page);
    }

    /**
     * A reset stops the pull-to-refresh animation, and an append stops the load-more footer. Each
     * call is posted so it runs on the widget's message queue after pending UI work.
     */
    protected void refreshStatus() {
        hideProgress();
        if (swipeRefreshWidget != null && isFirstLoad) {
            swipeRefreshWidget.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshWidget.finishRefresh();
                }
            });
        } else {
            swipeRefreshWidget.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshWidget.finishLoadmore();
                }
            });
        }
    }

    @Override
    public void refreshComplete() {
        refreshStatus();
    }

    @Override
    public void loadMoreComplete() {
        refreshStatus();
        recyclerView.finishLoadMore();
    }

    @Override
    public void onLoadCacheComplete() {
        refreshStatus();
    }

    /**
     * A failed append rolls the page back so the next load-more retries it. For example, page 3
     * fails, page goes back to 2, and the next scroll asks for 3 again. A failed reset leaves page
     * at 1.
     */
    @Override
    public void onError(String errorMsg) {
        if (!isFirstLoad) {
            page--;
        }
        refreshStatus();
    }

    /**
     * This only shows the image; nothing in this class hides it again.
     */
    public void showEmpty() {
        emptyIv.setVisibility(View.VISIBLE);
    }
}
