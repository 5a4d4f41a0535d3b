/*
 * Template for paged list screens driven by a BaseListPresenter and a BGARefreshLayout. onCreate
 * inflates and binds the layout, then builds the presenter and the adapter through subclass hooks,
 * and registers this activity as the refresh delegate. Pull-to-refresh resets to page 1 and
 * load-more advances the page, and both pass the shared refreshing and page fields to
 * presenter.loadData. The presenter answers through the ComicListParams callbacks. Every answer
 * hides the progress bar and ends whichever spinner the refreshing flag points at, and a failed
 * load-more steps the page back so the next attempt asks for the same page.
 */
package cn.peltevan.gacha.module.comic.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.mvp.BaseListPresenter;
import cn.peltevan.gacha.mvp.Releasable;
import cn.peltevan.gacha.mvp.view.ComicListParams;
import cn.peltevan.gacha.module.widget.GuluListRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ComicBaseListActivity<P extends BaseListPresenter> extends ComicBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ComicListParams {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    protected BGARefreshLayout swipeRefreshWidget;
    @BindView(R.id.load_progress)
    protected ProgressBar loadProgress;
    @BindView(R.id.empty_iv)
    protected ImageView emptyIv;
    /**
     * Kept apart from the inherited releasables list; onDestroy releases these after the inherited
     * ones.
     */
    protected List<Releasable> presenterReleasables = new ArrayList<>();
    protected P presenter;
    protected RecyclerView.Adapter adapter;
    /**
     * Starts as a refresh of page 1, so the first load is treated as a refresh.
     */
    protected boolean refreshing = true;
    protected int page = 1;
    private Unbinder unbinder;

    /**
     * An override must supply a layout that holds views with all four bound ids, because
     * ButterKnife fails on a missing non-optional binding.
     */
    protected int getLayoutId() {
        return R.layout.activity_cartoon_base_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the views must exist before binding, and recyclerView must be bound
        // before initAdapter uses it. The presenter is created first so createAdapter can already
        // read it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initAdapter();
        initRefreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(!presenterReleasables.isEmpty()) {
            for(Releasable releasable : presenterReleasables) {
                releasable.release();
            }
        }
        // Unbinding comes last, after the presenters are released.
        unbinder.unbind();
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected void initAdapter() {
        adapter = createAdapter();
        // A subclass may return null from createAdapter, and the RecyclerView is then left without
        // an adapter.
        if(adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    protected abstract P createPresenter();

    protected void initPresenter() {
        presenter = createPresenter();
        // A null presenter is allowed, and requestData then does nothing.
        if(presenter != null) {
            presenter.attachView(this);
            presenterReleasables.add(presenter);
        }
    }

    private void initRefreshLayout() {
        if(swipeRefreshWidget != null) {
            // 为BGARefreshLayout 设置代理
            swipeRefreshWidget.setDelegate(this);
            // 设置下拉刷新和上拉加载更多的风格
            GuluListRefreshViewHolder refreshViewHolder = new GuluListRefreshViewHolder(this, true);
            swipeRefreshWidget.setRefreshViewHolder(refreshViewHolder);
            // Turns on the load-more footer so onBGARefreshLayoutBeginLoadingMore fires when the
            // user scrolls to the end.
            swipeRefreshWidget.setIsShowLoadingMoreView(true);
        }
    }

    protected void hideLoadProgress() {
        // Safe to repeat: once the bar is gone, later calls change nothing.
        if(loadProgress != null && loadProgress.getVisibility() == View.VISIBLE) {
            loadProgress.setVisibility(View.GONE);
        }
    }

    /** 方法描述：刷新数据的 */
    protected void refreshData() {
        refreshing = true;
        // For example, after two load-mores the page is 3, and a refresh sets it back to 1.
        page = 1;
        requestData();
    }

    /** 方法描述：加载更多数据 */
    protected void loadMoreData() {
        refreshing = false;
        // The page is advanced before the request, so load-more asks for the next page (for
        // example, 1 becomes 2).
        page++;
        requestData();
    }

    /**
     * 方法描述：实际的请求方法
     */
    protected void requestData() {
        if(presenter != null) {
            // The page number passed here is the one the matching onLoadError may step back.
            presenter.loadData(refreshing, page);
        }
    }

    protected void finishLoading() {
        hideLoadProgress();
        // After a refresh endRefreshing() is posted, otherwise endLoadingMore(). Posting runs it from
        // the view's message queue on the UI thread.
        if(swipeRefreshWidget != null && refreshing) {
            swipeRefreshWidget.post((new Runnable() {
                public void run() {
                    swipeRefreshWidget.endRefreshing();
                }
            }));
        } else {
            swipeRefreshWidget.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshWidget.endLoadingMore();
                }
            });
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        refreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        loadMoreData();
        // Always returns true, so every load-more gesture is accepted and started.
        return true;
    }

    @Override
    public void onLoadComplete() {
        // Complete, failed and empty loads all end the same way; only onLoadError also adjusts the
        // page.
        finishLoading();
    }

    @Override
    public void onLoadFailed() {
        finishLoading();
    }

    @Override
    public void onLoadEmpty() {
        finishLoading();
    }

    @Override
    public void onLoadError(String errorMessage) {
        // Only load-more undoes its increment. For example, if page 3 fails, page goes back to 2,
        // and the next load-more requests 3 again. A failed refresh stays on page 1.
        if(!refreshing) {
            page--;
        }
        finishLoading();
    }

    public void showEmptyView() {
        // None of the load callbacks in this class calls this, so subclasses decide when to show
        // the empty image.
        emptyIv.setVisibility(View.VISIBLE);
        emptyIv.setImageResource(R.drawable.kongliebiao);
    }
}
