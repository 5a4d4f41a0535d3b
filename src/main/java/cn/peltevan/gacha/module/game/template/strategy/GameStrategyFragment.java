/*
 * Shows a paged list of strategy entries for one game passed in the fragment arguments.
 * onViewCreated sets up the load-more list and adapter, then asks the presenter for page 1. Each
 * result comes back through onGetStrategyList with its page number: page 1 replaces the data and
 * any other page appends to it. Reaching the end of the list calls loadMore, which advances
 * mLoadedPage and requests that page. The presenter is detached when the view is destroyed.
 */
package cn.peltevan.gacha.module.game.template.strategy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameStrategyItem;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.template.strategy.presenter.GameStrategyPresenter;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import java.util.List;

public class GameStrategyFragment extends BaseFragment {

    private static final String GAME = "game";

    private GameStrategyPresenter mPresenter;
    private MultipleAdapter mAdapter;
    private LoadMoreRecyclerView mRv;

    private Game mGame;

    /**
     * Highest page requested so far; pages start at 1, so the first loadMore asks for page 2.
     */
    private int mLoadedPage = 1;

    public static GameStrategyFragment newInstance(Game game) {
        GameStrategyFragment fragment = new GameStrategyFragment();
        Bundle args = new Bundle();
        args.putSerializable(GAME, game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getStatisticsPageUrl() {
        return "games/model/wikiPost";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_game_strategy, container, false);
        mRv = (LoadMoreRecyclerView) v;
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRv.setLoadMoreListener(GameStrategyFragment.this::loadMore);
        mAdapter = new MultipleAdapter(new GameStrategyHolderCreator());
        mRv.addItemDecoration(SimpleDividerDecoration.getBlock(10));
        mRv.setAdapter(mAdapter);

        // The Game must be in the arguments, as newInstance puts it, because the request below
        // needs its id.
        mGame = (Game) getArguments().getSerializable(GAME);
        mPresenter = new GameStrategyPresenter(this::onGetStrategyList);
        // Reset so that a recreated view starts paging again from page 1.
        mLoadedPage = 1;
        mPresenter.getStrategyList(mGame.getId(), 1);
    }

    private void onGetStrategyList(List<GameStrategyItem> objects, int page) {
        // Page 1 replaces everything and turns the footer on, so a repeated first load resets the
        // list instead of appending to it.
        if (page == 1) {
            mAdapter.setHasFoot(true);
            mAdapter.setDatasAndNotify(objects);
        } else {
            mAdapter.addDatasAndNotify(objects);
        }

        // An empty page counts as the end: the footer stops showing loading and the list stops
        // triggering loadMore.
        if (ListUtils.isEmpty(objects)) {
            mAdapter.setFootLoading(false);
            mRv.hasLoadedAll(true);
        }
        // Called for every page so the list can trigger the next load.
        mRv.finishLoadMore();

    }

    private void loadMore() {
        // Incremented before the request, so after page 1 this asks for page 2.
        mPresenter.getStrategyList(mGame.getId(), ++mLoadedPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }
}
