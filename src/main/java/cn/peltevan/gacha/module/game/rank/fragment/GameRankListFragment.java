/*
 * Shows one region's game ranking for one fee type as a paged list with pull-to-refresh and
 * load-more. The region id and fee come from the newInstance arguments. Loading does not start
 * when the view is created; onFirstSelect triggers the refresh. The presenter answers through
 * onGetGameRegionRank or onGetGameRegionRankFailed. The paging position moves only to the page
 * number carried by a successful reply, so a failed request leaves it unchanged.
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
import cn.peltevan.gacha.module.game.rank.presenter.GameRegionRankPresenter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GameRankListFragment extends BasePagerFragment implements OnRefreshListener, LoadMoreRecyclerView.LoadMoreListener, GameRegionRankPresenter.GameRegionRankView {

  @BindView(R.id.rv) LoadMoreRecyclerView mRv;
  @BindView(R.id.swipe) SmartRefreshLayout mSwipe;

  private static final String REGION_ID = "regionId";
  private static final String FEE = "fee";
  private SimpleAdapter mAdapter;
  /**
   * Page of the last successful reply; load-more asks for the page after it.
   */
  private int mLoadedPage = 1;
  private GameRegionRankPresenter mPresenter;
  private String mRegionId;
  Unbinder unbinder;
  private String mFee;

  public static GameRankListFragment newInstance(String regionId, String fee) {
    GameRankListFragment fragment = new GameRankListFragment();
    Bundle args = new Bundle();
    args.putString(REGION_ID, regionId);
    args.putString(FEE, fee);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mRegionId = getArguments().getString(REGION_ID);
    mFee = getArguments().getString(FEE);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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

    mPresenter = new GameRegionRankPresenter(this);
  }

  @Override public void onRefresh(RefreshLayout refreshlayout) {
    // Region and fee stay fixed for the fragment's life; only the page number varies.
    mPresenter.getGameRegionRank(mRegionId, 1, mFee);
    mLoadedPage = 1;
    mRv.hasLoadedAll(false);
    mAdapter.setFootLoading(true);
  }

  @Override public void doLoadMore() {
    // Nothing changes here until a reply arrives: with page 3 loaded, each scroll asks for page 4
    // until one succeeds.
    mPresenter.getGameRegionRank(mRegionId, mLoadedPage + 1, mFee);
  }

  @Override protected void onFirstSelect() {
    // mSwipe is still null if this runs before the view is bound; the refresh is then skipped.
    if (mSwipe != null)
      mSwipe.autoRefresh();
  }

  @Override public void onGetGameRegionRank(int page, List<Game> games) {
    mLoadedPage = page;
    if (page == 1) {
      mSwipe.finishRefresh();
      // An empty first page leaves the current rows in place.
      if (!ListUtils.isEmpty(games))
        mAdapter.setDatasAndNotify(games);
    } else if (!ListUtils.isEmpty(games)) {
      mAdapter.addDatasAndNotify(games);
      mRv.finishLoadMore();
    }
    // fewer than a full page means there is nothing more to load
    if (games.size() < 20) {
      // With 20 counted as a full page, a reply of 13 games stops further loading. games must not
      // be null here, since its size is read for every page.
      mRv.hasLoadedAll(true);
      mAdapter.setFootLoading(false);
    }
  }

  @Override public void onGetGameRegionRankFailed(int page) {
    // The games shown stay, and the same page is asked again on the next pull or scroll.
    if (page == 1) {
      mSwipe.finishRefresh();
    } else {
      mRv.finishLoadMore();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The presenter is detached and dropped before the views are unbound.
    if (mPresenter != null) {
      mPresenter.detach();
      mPresenter = null;
    }
    if (mSwipe != null)
      mSwipe.finishRefresh();
    unbinder.unbind();
  }
}
