/*
 * Shows a paged list of games sorted by update time, with pull-to-refresh and load-more. The query
 * uses GameListParam.SORT_UPDATE and platformIds set to GameListParam.PLATFORM_ANDROID_WEB.
 * onCreate wires the listeners, adapter, query and presenter, then calls autoRefresh, which
 * requests page 1 through onRefresh. Each result reaches onGetGames with its page number: page 1
 * replaces the list and resets paging, later pages are appended, and an empty later page marks the
 * end. mLoadedPage is the counter that doLoadMore advances and resetLoadMore returns to 1.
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
import cn.peltevan.gacha.module.game.GameListParam;
import cn.peltevan.gacha.module.game.holder.GameItemHolder;
import cn.peltevan.gacha.module.game.presenter.GameListPresenter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.github.mzule.activityrouter.annotation.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 最近更新
 */
@Router(value = "games/category/0#page=1&sort=2")
public class LatestUpdateActivity extends BaseActivity {
    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    @BindView(R.id.swipe)
    SmartRefreshLayout mSwipe;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private GameListParam mParam;
    private SimpleAdapter mAdapter;
    private GameListPresenter mPresenter;
    /**
     * Last page requested. doLoadMore increments it before each request, so the first load-more
     * asks for page 2.
     */
    private int mLoadedPage=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_update);
        ButterKnife.bind(this);

        mTvTitle.setText("最近更新");

        mSwipe.setOnRefreshListener(this::onRefresh);
        mRv.setLoadMoreListener(this::doLoadMore);

        mAdapter=new SimpleAdapter(GameItemHolder.class);
        mRv.setAdapter(mAdapter);

        mParam=new GameListParam();
        mParam.sort=GameListParam.SORT_UPDATE;
        mParam.platformIds=GameListParam.PLATFORM_ANDROID_WEB;
        // onGetGames is handed to the presenter as its result callback.
        mPresenter=new GameListPresenter(this::onGetGames);

        // Fires the refresh listener, so the first page is fetched through onRefresh rather than
        // by a direct call.
        mSwipe.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getGameList(1,mParam);
    }

    public void onGetGames(int page,List<Game> games) {
        // Page 1 comes from a refresh, so the list is replaced and paging is reset to stay in step
        // with what is shown. For example, after pages 1 to 3 a refresh sets mLoadedPage back to
        // 1, and the next load-more asks for page 2 again.
        if (page == 1) {
            mAdapter.setDatasAndNotify(games);
            mSwipe.finishRefresh();
            resetLoadMore();
        } else if (!ListUtils.isEmpty(games))
            mAdapter.addDatasAndNotify(games);
        else {
            // A later page with no games ends paging: the footer spinner is hidden and the list is
            // flagged as fully loaded.
            mAdapter.setFootLoading(false);
            mRv.hasLoadedAll(true);
        }
        // Runs after every branch, including page 1, so the load-more state is always released.
        mRv.finishLoadMore();
    }

    /**
     * Re-enables the loading footer and load-more once a fresh first page is shown. It runs after
     * the page-1 data is set.
     */
    private void resetLoadMore() {
        mAdapter.setHasFoot(true);
        mAdapter.setFootLoading(true);
        mRv.hasLoadedAll(false);
        mLoadedPage=1;
    }

    private void doLoadMore() {
        mPresenter.getGameList(++mLoadedPage,mParam);
    }

    @OnClick(R.id.tv_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the pending request and drops the callback. Nulling the field makes a repeated
        // onDestroy skip this block.
        if (mPresenter!= null) {
            mPresenter.detach();
            mPresenter=null;
        }

    }

}
