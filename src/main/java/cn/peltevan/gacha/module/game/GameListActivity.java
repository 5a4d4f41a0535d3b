/*
 * Lists games filtered by platform, category, genre or flag ids that arrive as intent extras,
 * loading them page by page through GameListPresenter. The extras go into a GameListParam, which
 * also chooses the title when none is given and is sent with every request. A refresh asks for
 * page 1 and replaces the list; a load-more asks for the next page and appends to it. A sort
 * dialog changes the sort order in the same param and then starts a new refresh.
 */
package cn.peltevan.gacha.module.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.config.GameMap;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.dialog.GameListSortDialog;
import cn.peltevan.gacha.module.game.holder.GameItemHolder;
import cn.peltevan.gacha.module.game.presenter.GameListPresenter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.github.mzule.activityrouter.annotation.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Router("games")
public class GameListActivity extends BaseActivity implements OnRefreshListener, GameListPresenter
        .GameListView, LoadMoreRecyclerView.LoadMoreListener {

    /**
     * Intent extra keys that supply the title and the comma-separated id filters.
     */
    private static final String TITLE = "title";
    private static final String PID = "pi";
    private static final String CID = "cid";
    private static final String GID = "gid";
    private static final String FLAG = "flagIds";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    @BindView(R.id.swipe)
    SmartRefreshLayout mSwipe;

    @BindView(R.id.tv_text)
    TextView mTvText;

    private GameListSortDialog mSortDialog;
    private SimpleAdapter mAdapter;
    /**
     * Last page requested; doLoadMore increments it before asking, and a page-1 result resets it
     * to 1.
     */
    private int mLoadedPage = 1;
    private GameListParam mParam;
    private GameListPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        // Must run before initView, because initTitleByParam reads mParam.
        initRequestParam();

        initView();

        // The presenter exists before autoRefresh so that onRefresh can use it.
        mPresenter = new GameListPresenter(this);

        mSwipe.autoRefresh();
    }


    private void initView() {
        mAdapter = new SimpleAdapter(GameItemHolder.class);
        mAdapter.setHasFoot(true);
        mRv.setAdapter(mAdapter);
        mRv.setHasFixedSize(true);
        mRv.setLoadMoreListener(this);
        mSwipe.setOnRefreshListener(this);

        String title = getIntent().getStringExtra(TITLE);
        if (TextUtils.isEmpty(title)) {
            initTitleByParam();
        } else {
            mTvTitle.setText(title);
        }

        mTvText.setText("排序");
    }

    /**
     * Checks in a fixed order: platform exactly "3", then category, genre, flag; the default "1,3"
     * does not match "3", and if no filter is set the title is left unchanged.
     */
    private void initTitleByParam() {
        // 平台id=3  点击即玩
        if ("3".equals(mParam.platformIds)) {
            mTvTitle.setText("点击即玩");
        } else if (!TextUtils.isEmpty(mParam.categoryIds)) {
            String cateName = GameMap.getCateName(mParam.categoryIds);
            mTvTitle.setText(cateName);
        } else if (!TextUtils.isEmpty(mParam.genreIds)) {
            String genreName = GameMap.getGenreName(mParam.genreIds);
            mTvTitle.setText(genreName);
        } else if (!TextUtils.isEmpty(mParam.flagIds)) {
            mTvTitle.setText("精品游戏");
        }
    }

    /**
     * 请求参数
     */
    private void initRequestParam() {
        mParam = new GameListParam();
        String pids = getIntent().getStringExtra(PID);
        // Only a non-empty extra replaces the default platform ids.
        if (!TextUtils.isEmpty(pids)) {
            mParam.platformIds = pids;
        }

        mParam.categoryIds = getIntent().getStringExtra(CID);
        mParam.genreIds = getIntent().getStringExtra(GID);
        mParam.flagIds = getIntent().getStringExtra(FLAG);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getGameList(1, mParam);
    }

    @Override
    public void doLoadMore() {
        // After page 1 is loaded, mLoadedPage goes from 1 to 2 and page 2 is requested.
        mPresenter.getGameList(++mLoadedPage, mParam);
    }

    @Override
    public void onGetGames(int page, List<Game> games) {
        if (page == 1) {
            mAdapter.setDatas(games);
            mAdapter.notifyDataSetChanged();
            mSwipe.finishRefresh();

            // A first page of 20 games allows loading more; a first page of 15 marks the list as
            // complete and hides the loading footer.
            boolean isLoadedAll = games.size() < 20;
            mRv.hasLoadedAll(isLoadedAll);
            mAdapter.setFootLoading(!isLoadedAll);

            mLoadedPage = 1;
        } else {
            // An empty later page marks the end of the list; a non-empty one is appended.
            if (!ListUtils.isEmpty(games)) {
                mAdapter.addDatasAndNotify(games);
            } else {
                mAdapter.setFootLoading(false);
                mRv.hasLoadedAll(true);
            }
            mRv.finishLoadMore();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared after detaching, so a second onDestroy does not detach again.
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    @OnClick(R.id.tv_text)
    public void onSortClicked() {
        // The dialog is built once; a new sort is stored in mParam and the list is reloaded from
        // page 1 with that order.
        if (mSortDialog == null) {
            mSortDialog = new GameListSortDialog(this);
            mSortDialog.setListener(new GameListSortDialog.OnSelectChangedListener() {
                @Override
                public void onSortChanged(int sort) {
                    mParam.sort = sort;
                    mSwipe.autoRefresh();
                }
            });
        }
        mSortDialog.show();
    }
}
