/*
 * Shows a list backed by SpecialListAdapter and SpecialListPresenter on the shared list-fragment
 * base; it sets its own vertical layout manager and adds no divider. Refresh and load-more both
 * hand the presenter's full model and empty-list flag to the adapter, so load-more resets the
 * whole set rather than appending a page. A running scroll offset gates scrollToTop at one screen
 * height.
 */
package cn.peltevan.gacha.module.info.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.base.BaseListFragment;
import cn.peltevan.gacha.module.info.adapter.SpecialListAdapter;
import cn.peltevan.gacha.module.info.presenter.SpecialListPresenter;

import java.util.List;

public class SpecialListFragment extends BaseListFragment<SpecialListPresenter> {
    private SpecialListAdapter mSpecialListAdapter;
    private SpecialListPresenter mSpecialListPresenter;
    /**
     * Accumulated vertical scroll in pixels, added to on every scroll event.
     */
    private int scrollOffset = 0;

    public static SpecialListFragment newInstance() {
        return new SpecialListFragment();
    }

    @Override
    protected RecyclerView.Adapter bindAdapter() {
        mSpecialListAdapter = new SpecialListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;
            }
        });
        return mSpecialListAdapter;
    }

    @Override
    protected SpecialListPresenter bindListPresenter() {
        mSpecialListPresenter = new SpecialListPresenter();
        return mSpecialListPresenter;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData();
    }


    /**
     * Below one screen of scrolling nothing happens; past that, the list smooth-scrolls to the
     * top, or refreshes when it cannot scroll further down.
     */
    public void scrollToTop() {
        if (getActivity() != null && recyclerView != null) {
            if (scrollOffset >= Utils.getScreenHeight(getActivity())) {
                if (recyclerView.canScrollVertically(1)) {
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    swipeRefreshWidget.autoRefresh();
                }
            }
        }

    }

    @Override
    public void refreshComplete() {
        // The adapter is updated before super, so the base class completes with the new data
        // already in place.
        mSpecialListAdapter.setData(mSpecialListPresenter.mModel, mSpecialListPresenter.isEmptyList);
        super.refreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        // The whole model and the empty-list flag are passed again, in the same order as on
        // refresh.
        mSpecialListAdapter.setData(mSpecialListPresenter.mModel, mSpecialListPresenter.isEmptyList);
        super.loadMoreComplete();

    }
}
