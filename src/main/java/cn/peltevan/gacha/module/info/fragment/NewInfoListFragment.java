/*
 * Shows an article list on the shared list-fragment base, with the presenter holding the loaded
 * articles and an empty-list flag. Data is fetched once the view exists. The completion callbacks
 * copy the presenter's results into the adapter, replacing items on refresh and appending them on
 * load-more. A running scroll offset lets scrollToTop ignore calls until the list has moved at
 * least one screen height.
 */
package cn.peltevan.gacha.module.info.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.adapter.InformationRecyclerAdapter;
import cn.peltevan.gacha.base.BaseListFragment;
import cn.peltevan.gacha.module.info.presenter.NewInfoListPresenter;
import cn.peltevan.gacha.module.widget.SimpleDividerItemDecoration;

import java.util.List;

public class NewInfoListFragment extends BaseListFragment<NewInfoListPresenter> {
    private NewInfoListPresenter mNewInfoListPresenter;
    private InformationRecyclerAdapter mNewInfoListAdapter;
    /**
     * Sum of the vertical scroll deltas since the list was set up; a positive value means it has
     * scrolled down.
     */
    private int scrollOffset = 0;

    public static NewInfoListFragment newInstance() {
        return new NewInfoListFragment();
    }

    @Override
    protected RecyclerView.Adapter bindAdapter() {
        mNewInfoListAdapter = new InformationRecyclerAdapter(getContext(), false);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext(), true));
        // track how far the list has scrolled so scrollToTop can decide whether to act
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;
            }
        });
        return mNewInfoListAdapter;
    }

    @Override
    protected NewInfoListPresenter bindListPresenter() {
        mNewInfoListPresenter = new NewInfoListPresenter();
        return mNewInfoListPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData();
    }


    /**
     * Acts only after at least one screen of scrolling. With a 1920-pixel screen, an offset of
     * 1000 does nothing. At 2500 the list either smooth-scrolls to the first item or, if it cannot
     * scroll further down, triggers a refresh.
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
        // The last-page flag is set before the data so it is already in place when the adapter
        // receives the new items; super runs afterwards.
        mNewInfoListAdapter.setIsLast(mNewInfoListPresenter.isEmptyList);
        mNewInfoListAdapter.setData(mNewInfoListPresenter.mModel);
        super.refreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        // Here super runs first and the next page is then appended; an empty page also tells the
        // list that everything has been loaded.
        super.loadMoreComplete();
        mNewInfoListAdapter.setIsLast(mNewInfoListPresenter.isEmptyList);
        mNewInfoListAdapter.addDatasAndNotify(mNewInfoListPresenter.mMoreArticles);
        if (mNewInfoListPresenter.isEmptyList) {
            recyclerView.hasLoadedAll(true);
        }
    }
}
