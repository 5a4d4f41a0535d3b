/*
 * Shows the overall game ranking as a paged list with pull-to-refresh and load-more. A refresh
 * starts as soon as the view is created. Each refresh asks the presenter for page 1, and each
 * scroll to the end asks for the next page. The presenter answers through onGetOverGames, which
 * replaces the list for page 1 and appends later pages. A page that comes back empty marks the
 * list as fully loaded.
 */
package cn.peltevan.gacha.module.game.rank.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BasePagerFragment;
import cn.peltevan.gacha.module.game.holder.GameRankItemHolder;
import cn.peltevan.gacha.module.game.rank.presenter.GameAllRankPresenter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GameAllRankFragment extends BasePagerFragment implements OnRefreshListener, LoadMoreRecyclerView.LoadMoreListener, GameAllRankPresenter.GameRankView {

    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    @BindView(R.id.swipe)
    SmartRefreshLayout mSwipe;

    private SimpleAdapter mAdapter;
    private GameAllRankPresenter mPresenter;
    private Unbinder unbinder;
    /**
     * Last page requested; a refresh resets it to 1, and it is raised before each load-more
     * request.
     */
    private int mLoadedPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_rank_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mSwipe.setOnRefreshListener(this);
        mRv.setLoadMoreListener(this);
        mAdapter = new SimpleAdapter(GameRankItemHolder.class);
        mAdapter.setHasFoot(true);
        mRv.setAdapter(mAdapter);

        mPresenter = new GameAllRankPresenter(this);
        // Fires onRefresh, which loads page 1 and reopens paging.
        mSwipe.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getOverAllRank(1);
        mLoadedPage = 1;
        mRv.hasLoadedAll(false);
        mAdapter.setFootLoading(true);
    }

    @Override
    public void doLoadMore() {
        // The counter is raised before the request, so after a refresh the first scroll asks for
        // page 2 whatever the reply turns out to be.
        mLoadedPage++;
        mPresenter.getOverAllRank(mLoadedPage);
    }

    @Override
    public void onGetOverGames(int page, List<Game> games) {
        if (page == 1 && !ListUtils.isEmpty(games)) {
            mSwipe.finishRefresh();
            mAdapter.setDatasAndNotify(games);
        } else if (!ListUtils.isEmpty(games)) {
            mAdapter.addDatasAndNotify(games);
        } else {
            if (page == 1) {
                mSwipe.finishRefresh();
            }
            mAdapter.setFootLoading(false);
            mRv.hasLoadedAll(true);
        }
        // Runs for every reply, so a pending load-more is cleared in all three branches.
        mRv.finishLoadMore();
    }

    @Override
    protected void onFirstSelect() {
    }
}
