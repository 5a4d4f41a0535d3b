/*
 * Shows a pull-to-refresh, load-more list of sections whose rows are built by
 * GameExploreHolderCreater and whose data comes from GameExplorePresenter. onViewCreated builds
 * the adapter and presenter, then starts an automatic refresh. A refresh asks for the first
 * sections, and onGetDatas replaces the list and resets the page counter. doLoadMore requests the
 * next page, and onGetMore appends it or marks the list complete when the page is empty. A gift
 * icon shows only while the list scrolls up, and the banner's loop stops and restarts as the
 * fragment is hidden and shown.
 */
package cn.peltevan.gacha.module.game.explore;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.peltevan.common.model.UISection;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.GiftsActivity;
import cn.peltevan.gacha.module.game.explore.presenter.GameExplorePresenter;
import cn.peltevan.gacha.module.game.explore.viewholder.GameBannerViewHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class GameExploreFragment extends BaseFragment implements GameExplorePresenter.GameExploreView, LoadMoreRecyclerView.LoadMoreListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_game_explore, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // mCreater is null before onViewCreated, and the banner holder stays null until the
        // adapter creates a banner row.
        if (mCreater != null) {
            GameBannerViewHolder bannerHolder = mCreater.getBannerHolder();
            if (bannerHolder != null) {
                if (hidden) {
                    bannerHolder.stopLoop();
                } else {
                    bannerHolder.startLoop();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mPullRefresh.setOnRefreshListener(this::onRefresh);
        mCreater = new GameExploreHolderCreater();
        mAdapter = new MultipleAdapter(mCreater);
        mRv.setAdapter(mAdapter);
        mRv.setLoadMoreListener(this);
        initGiftIcon();
        mPresenter = new GameExplorePresenter(this);
        // The refresh listener calls mPresenter, so the presenter is created before the refresh
        // starts.
        mPullRefresh.autoRefresh();
    }

    private void initRefreshLayout() {

    }

    /**
     * Runs on a pull-down or on autoRefresh; the results come back through onGetDatas or onError.
     */
    private void onRefresh(final RefreshLayout refreshlayout){
        mPresenter.reqUIsections();
    }

    /**
     * Last page requested by load-more. It is reset to 0 when a fresh first page arrives, so the
     * next load-more asks for page 1.
     */
    private int loadedPage = 0;

    @Override
    public void doLoadMore() {
        // The value is incremented before the call: starting from 0, the requests ask for page 1,
        // then page 2, and so on.
        mPresenter.reqMore(++loadedPage);
    }

    @BindView(R.id.game_explore_rv)
    LoadMoreRecyclerView mRv;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout mPullRefresh;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;

    private MultipleAdapter mAdapter;
    private GameExplorePresenter mPresenter;
    private GameExploreHolderCreater mCreater;
    Unbinder unbinder;

    private void initGiftIcon() {
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only upward scrolling (negative dy) shows the icon; scrolling down or a
                // zero-delta callback hides it.
                boolean canShow = dy < 0;
                showGiftIcon(canShow);
            }

            private void showGiftIcon(boolean show) {
                int visibility = show ? View.VISIBLE : View.GONE;
                // Skips setVisibility when the state already matches, because onScrolled fires
                // many times during one scroll.
                if (mIvGift.getVisibility() != visibility) {
                    mIvGift.setVisibility(visibility);
                }
            }

        });
    }

    @OnClick(R.id.iv_gift)
    public void onGiftClicked() {
        Intent intent = new Intent(getContext(), GiftsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onGetDatas(List datas) {
        // Turns the footer back on in its loading state and clears the all-loaded flag, undoing an
        // earlier empty page handled in onGetMore.
        mAdapter.setHasFoot(true);
        mAdapter.setDatasAndNotify(datas);
        // mPullRefresh is set to null by unbind in onDestroyView, hence the check.
        if (mPullRefresh != null) {
            mPullRefresh.finishRefresh();
        }
        mAdapter.setFootLoading(true);
        mRv.hasLoadedAll(false);
        loadedPage = 0;
    }

    @Override
    public void onGetMore(List<UISection> datas) {
        // An empty page marks the end: load-more is disabled and the footer stops loading.
        // finishLoadMore runs in both branches.
        if (datas.size() == 0) {
            mRv.hasLoadedAll(true);
            mAdapter.setFootLoading(false);
        } else {
            mAdapter.addDatasAndNotify(datas);
        }
        mRv.finishLoadMore();
    }

    @Override
    public void onError() {
        if (mPullRefresh != null) {
            mPullRefresh.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // mPresenter is null if onViewCreated never ran. Otherwise it is detached and the
        // reference dropped.
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    public void scrollToTopOrRefresh() {
        // Requires a LinearLayoutManager. If the first row is not fully visible (including -1 when
        // no row is), the list scrolls to the top; only when it is already at the top does it
        // refresh.
        LinearLayoutManager lm = (LinearLayoutManager) mRv.getLayoutManager();
        int visibilePosition = lm.findFirstCompletelyVisibleItemPosition();
        if (visibilePosition != 0) {
            mRv.smoothScrollToPosition(0);
        } else {
            mPullRefresh.autoRefresh();
        }
    }
}
