/*
 * Shows a paged list of games filtered by platform, category or genre ids from the launching
 * intent, with pull-to-refresh, load-more paging and a sort dialog. onCreate builds the request
 * parameters before the views, because the title fallback reads them. It then creates the
 * presenter and starts an automatic refresh. Refresh and load-more both ask the presenter for a
 * page using the shared mParam, and results come back through onGetGames, which replaces the list
 * for page 1 and appends for later pages. Choosing a sort writes into mParam and triggers a new
 * refresh, so the next request carries the new order.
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
import cn.peltevan.gacha.module.game.holder.GameStarItemHolder;
import cn.peltevan.gacha.module.game.presenter.GameListPresenter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.github.mzule.activityrouter.annotation.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Router("games")
public class GameListActivity2 extends BaseActivity implements OnRefreshListener, GameListPresenter.GameListView,
        LoadMoreRecyclerView.LoadMoreListener{
    /**
     * Intent extra keys: a non-empty TITLE overrides the computed title, and the other three fill
     * the filter fields of mParam.
     */
    private static final String TITLE = "title";

    private static final String PID = "pi";
    private static final String CID = "cid";
    private static final String GID = "gid";

    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    @BindView(R.id.swipe)
    SmartRefreshLayout mSwipe;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_text)
    TextView mTvText;

    private SimpleAdapter mAdapter;
    private GameListPresenter mPresenter;
    private GameListParam mParam;
    private GameListSortDialog mSortDialog;
    /**
     * Number of the last page requested or shown. Each first-page result resets it to 1 and
     * doLoadMore pre-increments it, so the first load-more asks for page 2.
     */
    private int mLoadedPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        // Must run before initView, because initTitleByParam reads mParam when no title extra is
        // given.
        initRequestParam();
        initView();
        // Created before autoRefresh so that onRefresh has a presenter to call.
        mPresenter = new GameListPresenter(this);
        mSwipe.autoRefresh();
    }

    private void initView() {
        mAdapter = new SimpleAdapter(GameStarItemHolder.class);
        mAdapter.setHasFoot(true);
        mRv.setAdapter(mAdapter);
        mRv.setHasFixedSize(true);
        mRv.setLoadMoreListener(this);
        mSwipe.setOnRefreshListener(this);
        String title = getIntent().getStringExtra(TITLE);
        // A missing or empty title extra falls back to a title derived from the filters.
        if(TextUtils.isEmpty(title)){
            initTitleByParam();
        } else {
            mTvTitle.setText(title);
        }

        mTvText.setText("排序");
    }

    private void initTitleByParam() {
        // The checks run in a fixed order: platform id "3" wins, then category, then genre. If
        // none match, the title view keeps its layout text. With cid "5" and gid "7", only the
        // category name is shown.
        if("3".equals(mParam.platformIds)){
            mTvTitle.setText("点击即玩");
        } else if(!TextUtils.isEmpty(mParam.categoryIds)){
            String cateName = GameMap.getCateName(mParam.categoryIds);
            mTvTitle.setText(cateName);
        } else if(!TextUtils.isEmpty(mParam.genreIds)) {
            String genreName = GameMap.getGenreName(mParam.genreIds);
            mTvTitle.setText(genreName);
        }
    }

    private void initRequestParam() {
        mParam = new GameListParam();
        String pids = getIntent().getStringExtra(PID);
        // Only a non-empty pid extra replaces the default platformIds of GameListParam, while cid
        // and gid are copied even when null.
        if(!TextUtils.isEmpty(pids)){
            mParam.platformIds = pids;
        }
        mParam.categoryIds = getIntent().getStringExtra(CID);
        mParam.genreIds = getIntent().getStringExtra(GID);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always asks for page 1, but mLoadedPage is reset only when that result arrives
        // in onGetGames.
        mPresenter.getGameList(1, mParam);
    }

    @Override
    public void doLoadMore() {
        // Pre-increment: after a first page, mLoadedPage goes from 1 to 2 before the request is
        // made.
        mPresenter.getGameList(++mLoadedPage, mParam);
    }

    @Override
    public void onGetGames(int page, List<Game> games) {
        if(page == 1){
            mAdapter.setDatas(games);
            mAdapter.notifyDataSetChanged();
            mSwipe.finishRefresh();
            // Fewer than 15 items on the first page counts as the end of the list. With 12 items,
            // loadedAll is true, the footer spinner is hidden and load-more stops. Exactly 15
            // keeps paging open.
            boolean loadedAll = games.size() < 15;
            mRv.hasLoadedAll(loadedAll);
            mAdapter.setFootLoading(!loadedAll);
            mLoadedPage = 1;
        } else {
            // Later pages end paging only when they come back empty, not when they are short.
            if(!ListUtils.isEmpty(games)){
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
        // Calls detach before dropping the reference; the null check makes a repeated call do
        // nothing.
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    @OnClick(R.id.tv_text)
    public void onSortClicked(){
        // The dialog and its listener are built once and reused on every later click.
        if(mSortDialog == null){
            mSortDialog = new GameListSortDialog(this);
            mSortDialog.setListener(new GameListSortDialog.OnSelectChangedListener() {
                @Override
                public void onSortChanged(int sort) {
                    // Stores the sort in the shared mParam before autoRefresh, so the page-1
                    // request made in onRefresh uses it.
                    mParam.sort = sort;
                    mSwipe.autoRefresh();
                }
            });
        }
        mSortDialog.show();
    }


}
