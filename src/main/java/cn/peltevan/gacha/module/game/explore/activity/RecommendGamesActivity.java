/*
 * Shows the paged list of daily recommended games. GameDateItemHolder rows let consecutive games
 * from the same day share one date header. The activity serves as the presenter's
 * RecommendGamesView: onCreate sets up listeners, adapter and presenter, then autoRefresh requests
 * page 1 through onRefresh. onGetRecommendGames replaces the list on page 1, appends later pages,
 * and marks the end when a later page is empty. mLoadedPage tracks which page doLoadMore asks for
 * next.
 */
package cn.peltevan.gacha.module.game.explore.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.explore.presenter.RecommendGamesPresenter;
import cn.peltevan.gacha.module.game.explore.viewholder.GameDateItemHolder;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.github.mzule.activityrouter.annotation.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 推荐游戏Activity
 */
@Router("games/recommend")
public class RecommendGamesActivity extends BaseActivity implements RecommendGamesPresenter.RecommendGamesView{

    @BindView(R.id.tv_title)       TextView            mTvTitle;
    @BindView(R.id.rv)             LoadMoreRecyclerView mRv;
    @BindView(R.id.swipe)          SmartRefreshLayout mSwipe;

    private SimpleAdapter        mAdapter;
    private RecommendGamesPresenter mPresenter;
    /**
     * Starts at 1 because page 1 comes from a refresh. doLoadMore pre-increments it, so load-more
     * requests begin at 2.
     */
    private int                  mLoadedPage=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_games);
        ButterKnife.bind(this);

        mTvTitle.setText("每日推荐");

        mSwipe.setOnRefreshListener(this::onRefresh);
        mRv.setLoadMoreListener(this::doLoadMore);

        mAdapter=new SimpleAdapter(GameDateItemHolder.class);
        mRv.setAdapter(mAdapter);

        // Passing this registers the activity as the view that receives each page.
        mPresenter=new RecommendGamesPresenter(this);
        mSwipe.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getRecommendGames(1);
    }

    @Override
    public void onGetRecommendGames(int page, List<Game> games) {
        // Order matters here: the data is set first, finishRefresh stops the pull indicator, and
        // only then does resetLoadMore turn the footer back on.
        if (page == 1) {
            mAdapter.setDatasAndNotify(games);
            mSwipe.finishRefresh();
            resetLoadMore();
        } else if (!ListUtils.isEmpty(games))
            mAdapter.addDatasAndNotify(games);
        else {
            // An empty later page means there is nothing more: the footer spinner stops and the
            // list is flagged as fully loaded.
            mAdapter.setFootLoading(false);
            mRv.hasLoadedAll(true);
        }
        mRv.finishLoadMore();
    }

    private void resetLoadMore() {
        mAdapter.setHasFoot(true);
        mAdapter.setFootLoading(true);
        mRv.hasLoadedAll(false);
        mLoadedPage=1;
    }

    /**
     * Example: once page 1 is shown, the first scroll to the end requests page 2 and the next
     * requests page 3.
     */
    private void doLoadMore() {
        mPresenter.getRecommendGames(++mLoadedPage);
    }

    @OnClick(R.id.tv_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unsubscribes and clears the view, so a late response no longer reaches this finished
        // activity.
        if (mPresenter!= null) {
            mPresenter.detach();
            mPresenter=null;
        }

    }
}
