/*
 * Shows a pull-to-refresh, paged list of games inside a pager tab. GameReservePresenter fetches
 * the pages and reports back through onGetData for the first page and onGetMoreData for later
 * pages. A pull on the swipe layout, or the autoRefresh in onFirstSelect, reaches onRefresh, and
 * scrolling to the end of the LoadMoreRecyclerView reaches doLoadMore. The recycler's loaded-all
 * flag and the adapter's footer spinner are always set together, so both say either "more to come"
 * or "done".
 */
package cn.peltevan.gacha.module.game;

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
import cn.peltevan.gacha.module.game.presenter.GameReservePresenter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 最新预告
 */
public class GameReserveFragment extends BasePagerFragment implements OnRefreshListener,
    LoadMoreRecyclerView.LoadMoreListener, GameReservePresenter.NewAdvanceView {

  @BindView(R.id.swipe) SmartRefreshLayout mSwipe;
  @BindView(R.id.rv) LoadMoreRecyclerView mRv;
  private GameReservePresenter mPresenter;
  private SimpleAdapter mAdapter;
  private Unbinder unbinder;

  private int mLoadedPage = 1;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_game_rank_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    mSwipe.setOnRefreshListener(this);
    mRv.setLoadMoreListener(this);
    mAdapter = new SimpleAdapter(GameRankItemHolder.class);
    mAdapter.setHasFoot(true);
    mRv.setAdapter(mAdapter);
    mPresenter = new GameReservePresenter(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Re-arms load-more and shows the footer spinner, so a refresh after the end was reached can
   * page again; onGetData then decides the final state from the page size.
   */
  @Override public void onRefresh(RefreshLayout refreshLayout) {
    mPresenter.getListData();
    mLoadedPage = 1;
    mRv.hasLoadedAll(false);
    mAdapter.setFootLoading(true);
  }

  @Override public void doLoadMore() {
    mPresenter.getMoreListData();
  }

  /**
   * mSwipe stays null until onCreateView binds it, so a first select that comes before the view
   * exists does nothing.
   */
  @Override protected void onFirstSelect() {
    if (mSwipe != null) {
      mSwipe.autoRefresh();
    }
  }

  @Override public void onGetData(List<Game> list) {
    mAdapter.setDatasAndNotify(list);
    mSwipe.finishRefresh();
    // A first page shorter than 20 is taken as the whole list. For example, 12 games set
    // loaded-all and hide the spinner, while exactly 20 keep load-more armed.
    if (list.size() < 20) {
      mRv.hasLoadedAll(true);
      mAdapter.setFootLoading(false);
    } else {
      mRv.hasLoadedAll(false);
      mAdapter.setFootLoading(true);
    }
  }

  @Override public void onGetMoreData(List<Game> list) {
    // A null or empty next page ends paging. finishLoadMore runs on both branches so the recycler
    // always leaves its loading state.
    if (ListUtils.isEmpty(list)) {
      mAdapter.setFootLoading(false);
      mRv.hasLoadedAll(true);
    } else {
      mAdapter.addDatasAndNotify(list);
    }
    mRv.finishLoadMore();
  }
}
