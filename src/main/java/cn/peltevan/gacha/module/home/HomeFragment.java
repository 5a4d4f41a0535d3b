/*
 * Shows the home feed: a pull-to-refresh list fed by HomePresenter, with paged loading at the
 * bottom and a search button. onViewCreated builds a MultipleAdapter around HomeHolderCreator,
 * attaches it and asks the presenter for the first data. The presenter answers through onGetDatas,
 * onGetMore or onError. loadedPage counts pages fetched since the last full load, and the banner's
 * auto-loop follows the fragment's hidden state.
 */
package cn.peltevan.gacha.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.presenter.HomePresenter;
import cn.peltevan.gacha.module.search.SearchActivity;
import cn.peltevan.gacha.module.viewHolder.HomeBannerViewHolder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomePresenter.HomeView, LoadMoreRecyclerView.LoadMoreListener {

    private static final String TAG = "HomeFragment";

    @BindView(R.id.pull_refresh)
    SmartRefreshLayout mPullRefresh;
    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    private MultipleAdapter mAdapter;
    private HomePresenter mPresenter;
    private LinearLayoutManager mLm;
    private HomeHolderCreator mCreater;
    /**
     * Index of the last page requested; doLoadMore increments it before asking, so the first
     * load-more after a full load requests page 1.
     */
    private int loadedPage = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The Unbinder is kept for onDestroyView, which releases the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCreater = new HomeHolderCreator();
        mAdapter = new MultipleAdapter(mCreater);
        initRefreshLayout();
        mAdapter.setHasFoot(true);
        mRv.setAdapter(mAdapter);
        mRv.setLoadMoreListener(this);
        mLm = (LinearLayoutManager) mRv.getLayoutManager();

        mPresenter = new HomePresenter(this);
        // The first load passes true, while the pull-to-refresh path passes false.
        mPresenter.reqDatas(true);
    }

    private void initRefreshLayout() {
        // SmartRefreshLayout's own load-more is turned off; paging comes from the
        // LoadMoreRecyclerView listener instead.
        mPullRefresh.setEnableLoadmore(false);
        mPullRefresh.setOnRefreshListener(refreshlayout -> mPresenter.reqDatas(false));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Either object can still be null: onHiddenChanged may arrive before onViewCreated, or
        // before any banner row has been created.
        if (mCreater == null) return;
        HomeBannerViewHolder holder = mCreater.getBannerHolder();
        if (holder == null) return;
        if (hidden)
            holder.stopLoop();
        else holder.startLoop();
    }

    @Override
    public void onGetDatas(List datas) {
        mAdapter.setDatas(datas);
        mAdapter.notifyDataSetChanged();
        // Ends the refresh animation after a 200 ms delay.
        mPullRefresh.finishRefresh(200);
        mAdapter.setFootLoading(true);
        mRv.hasLoadedAll(false);
        loadedPage = 0;
    }

    /**
     * 加载更多
     */
    @Override
    public void doLoadMore() {

        loadedPage += 1;//下一页

        mPresenter.reqMore(loadedPage);
    }

    @Override
    public void onGetMore(List<Recommendation> datas) {
        // An empty or null page means the end: the footer stops loading and the list is marked
        // fully loaded until the next onGetDatas clears that mark.
        if (ListUtils.isEmpty(datas)) {
            mAdapter.setFootLoading(false);
            mRv.hasLoadedAll(true);
        } else {
            mAdapter.addDatasAndNotify(datas);
        }
        // Called on both paths, so the list leaves its loading state whether or not new rows came.
        mRv.finishLoadMore();

    }

    @Override
    public void onError() {
        // Only ends the pull-to-refresh animation; paging state is left as it is.
        mPullRefresh.finishRefresh();
    }

    @OnClick(R.id.iv_search)
    public void onSearchClicked() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    /**
     * If the first fully visible row is not position 0 (including -1 when no row is fully
     * visible), the list scrolls to the top; otherwise a refresh starts after 200 ms. Any
     * exception here is caught and printed.
     */
    public void scrollToTopOrRefresh() {
        try {
            LinearLayoutManager lm = (LinearLayoutManager) mRv.getLayoutManager();
            int firstPos = lm.findFirstCompletelyVisibleItemPosition();
            if (firstPos != 0) {
                mRv.smoothScrollToPosition(0);
            } else {
                mPullRefresh.autoRefresh(200, .4f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView, since the view they belong to is gone.
        unbinder.unbind();
    }
}
