/*
 * Fragment version of the paged list base, with no refresh layout. onCreateView inflates and binds
 * the layout, then builds the presenter and the adapter through subclass hooks. refreshData and
 * loadMoreData set the shared refreshing and page fields before passing them to
 * presenter.loadData. The presenter's callbacks only hide the progress bar, and onLoadError also
 * rolls back a failed load-more page. Views are unbound in onDestroyView, while registered
 * Releasables are released only in onDestroy.
 */
package cn.peltevan.gacha.module.comic.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.mvp.BaseListPresenter;
import cn.peltevan.gacha.mvp.Releasable;
import cn.peltevan.gacha.mvp.view.ComicListParams;

import java.util.ArrayList;
import java.util.List;

public abstract class ComicBaseListFragment<P extends BaseListPresenter> extends BaseFragment implements ComicListParams {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.load_progress)
    protected ProgressBar loadProgress;
    protected List<Releasable> releasables = new ArrayList<>();
    protected P presenter;
    protected RecyclerView.Adapter adapter;
    protected boolean refreshing = true;
    protected int page = 1;
    private Unbinder unbinder;


    /**
     * An override must supply a layout that holds the recyclerView and load_progress ids bound
     * below.
     */
    protected int getLayoutId() {
        return R.layout.fragment_comic_base_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment system.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // This runs on every onCreateView, so each view creation builds a presenter and an adapter
        // and registers the presenter in releasables.
        initPresenter();
        initAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are cleared, so they must not be used until the
        // next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases run in onDestroy, which comes after onDestroyView.
        if (!releasables.isEmpty()) {
            for (Releasable releasable : releasables) {
                releasable.release();
            }
        }
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected void initAdapter() {
        adapter = createAdapter();
        // A null adapter from createAdapter leaves the RecyclerView without one.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    protected abstract P createPresenter();

    protected void initPresenter() {
        presenter = createPresenter();
        // With no presenter, requestData does nothing.
        if (presenter != null) {
            presenter.attachView(this);
            releasables.add(presenter);
        }
    }

    protected void hideLoadProgress() {
        if (loadProgress != null && loadProgress.getVisibility() == View.VISIBLE) {
            loadProgress.setVisibility(View.GONE);
        }
    }

    /**
     * 方法描述：刷新数据的
     */
    protected void refreshData() {
        refreshing = true;
        // A refresh always restarts at page 1, whatever page was reached before.
        page = 1;
        requestData();
    }


    /**
     * 方法描述：加载更多数据
     */
    protected void loadMoreData() {
        refreshing = false;
        // The increment happens before the request, so for example page 2 is asked for after page
        // 1.
        page++;
        requestData();
    }

    /**
     * 方法描述：实际的请求方法
     */
    protected void requestData() {
        if (presenter != null) {
            // Passes the current flag and page; onLoadError relies on that flag to decide whether
            // to step back.
            presenter.loadData(refreshing, page);
        }
    }

    /**
     * Every outcome hides the progress bar; a failed load-more also steps the page back.
     */
    @Override
    public void onLoadComplete() {
        hideLoadProgress();
    }

    @Override
    public void onLoadFailed() {
        hideLoadProgress();
    }

    @Override
    public void onLoadEmpty() {
        hideLoadProgress();
    }

    @Override
    public void onLoadError(String errorMessage) {
        // For example, if a load-more for page 4 fails, page returns to 3 and the next load-more
        // asks for 4 again. A failed refresh leaves page at 1.
        if (!refreshing) {
            page--;
        }
        hideLoadProgress();
    }
}
