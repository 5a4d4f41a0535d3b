package cn.peltevan.gacha.module.game;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameItemHolder;
import cn.peltevan.gacha.module.game.presenter.GamePreListPresenter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.github.mzule.activityrouter.annotation.Router;
import com.peltevan.gulutool.statistics.Statistics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Shows the game preregistration list, with paging handled by GamePreListPresenter: a refresh
 * calls getListData and a load-more calls getMoreListData. The activity keeps no page number and
 * only reacts to the presenter's callbacks, onGetData and onGetMoreData. Page enter and leave
 * statistics are recorded in onResume and onPause.
 */
@Router("games/preregistrations")
public class GamePreregistActivity extends BaseActivity implements
        GamePreListPresenter.NewAdvanceView, LoadMoreRecyclerView.LoadMoreListener,
        OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout mPullRefresh;

    private GamePreListPresenter mPresenter;
    private SimpleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game_preregist);
        ButterKnife.bind(this);
        mTvTitle.setText("新游预约");
        initView();

        // Created before autoRefresh, because the refresh callback calls the presenter directly.
        mPresenter = new GamePreListPresenter(this);

        mPullRefresh.autoRefresh();
    }

    private void initView() {
        mRv.setHasFixedSize(true);
        mAdapter = new SimpleAdapter(GameItemHolder.class);
        mAdapter.setHasFoot(true);
        mRv.setAdapter(mAdapter);
        mRv.setLoadMoreListener(this);
        mPullRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getListData();
    }

    @Override
    public void doLoadMore() {
        mPresenter.getMoreListData();
    }

    /**
     * Every fresh list turns load-more back on, whatever its size, so a list that had reached its
     * end can page again after a refresh.
     */
    @Override
    public void onGetData(List<Game> list) {
        mAdapter.setDatasAndNotify(list);
        mPullRefresh.finishRefresh();
        mRv.hasLoadedAll(false);
        mAdapter.setFootLoading(true);
    }

    @Override
    public void onGetMoreData(List<Game> list) {
        // An empty page is the only signal that the list has ended; it hides the footer and stops
        // further load-more calls.
        if (ListUtils.isEmpty(list)) {
            mAdapter.setFootLoading(false);
            mRv.hasLoadedAll(true);
        } else {
            mAdapter.addDatasAndNotify(list);
        }
        // Runs in both branches so that the recycler view leaves its loading state.
        mRv.finishLoadMore();
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.gamePreregist, "新游预约", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.gamePreregist, "新游预约", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached and cleared so it cannot call back into this destroyed
        // activity.
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }
}
