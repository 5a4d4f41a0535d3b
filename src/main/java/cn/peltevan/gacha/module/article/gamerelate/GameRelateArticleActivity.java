/*
 * Shows a paged list of articles related to one game, with pull-to-refresh for the first page and
 * load-more for later pages. onCreate wires the list, adapter and refresh layout.
 * GameRelateArticlePresenter fetches each page and calls back onGetArticles or onGetArticlesFailed
 * with the page number it was asked for. mLoadedPage is the shared counter: loadMore raises it
 * before the request, a failure lowers it again, and a first-page result resets it to 1.
 */
package cn.peltevan.gacha.module.article.gamerelate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.article.gamerelate.presenter.GameRelateArticlePresenter;
import cn.peltevan.gacha.module.article.pick.ArticleHolderCreator;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class GameRelateArticleActivity extends BaseActivity implements MultipleAdapter.OnItemClickListener<Article>, GameRelateArticlePresenter.ArticlesView {
    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout mPullRefresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private long mGameId;
    private MultipleAdapter mAdapter;
    private int mLoadedPage = 1;
    private GameRelateArticlePresenter mPresenter;

    private static final String GAME_ID = "gameId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_relate_article2);
        ButterKnife.bind(this);
        mTvTitle.setText("相关情报");
        // Holds -1 when the intent carries no game id; launch always writes it under the same
        // GAME_ID key.
        mGameId = getIntent().getLongExtra(GAME_ID, -1);
        mPullRefresh.setOnRefreshListener(this::onRefresh);
        mAdapter = new MultipleAdapter(new ArticleHolderCreator());
        mAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mAdapter);
        mRv.setLoadMoreListener(this::loadMore);
        mRv.addItemDecoration(SimpleDividerDecoration.getBlock(10));
        mPresenter = new GameRelateArticlePresenter(this);
        // Triggers the refresh listener, so the first load goes through onRefresh exactly like a
        // manual pull.
        mPullRefresh.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getRelateArticles(mGameId, 1);
    }

    @Override
    public void onGetArticles(List<Article> articles, int page) {
        // Page 1 replaces the list and re-arms load-more. Any other page appends, and an empty
        // page marks the end by hiding the loading footer and flagging everything as loaded.
        if (page == 1) {
            mAdapter.setDatasAndNotify(articles);
            mPullRefresh.finishRefresh();
            resetLoadMore();
        } else {
            if (!ListUtils.isEmpty(articles)) {
                mAdapter.addDatasAndNotify(articles);
            } else {
                mAdapter.setFootLoading(false);
                mRv.hasLoadedAll(true);
            }
        }
        mRv.finishLoadMore();
    }

    /**
     * The articles shown stay. A failed later page is asked again on the next load-more.
     */
    @Override
    public void onGetArticlesFailed(int page) {
        if (page == 1) {
            mPullRefresh.finishRefresh();
        } else {
            // Undoes the increment from loadMore. With page 2 loaded, loadMore asks for 3; if that
            // fails, the counter returns to 2 and the next load-more asks for 3 again.
            mLoadedPage--;
        }
        mRv.finishLoadMore();
    }

    private void loadMore() {
        // The pre-increment records the page before its reply arrives.
        mPresenter.getRelateArticles(mGameId, ++mLoadedPage);
    }

    private void resetLoadMore() {
        mAdapter.setHasFoot(true);
        mAdapter.setFootLoading(true);
        mRv.hasLoadedAll(false);
        // After a refresh, the next loadMore requests page 2.
        mLoadedPage = 1;
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    public static void launch(Context context, long gameId) {
        Intent intent = new Intent(context, GameRelateArticleActivity.class);
        intent.putExtra(GAME_ID, gameId);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(Article data, int position) {
        ArticleDetailActivity.launch(this, data.getArticleId());
    }

    @Override
    public void onDestroy() {
        // Detaching first cancels the subscription and nulls the presenter's view, so no reply
        // reaches this activity once it is destroyed.
        mPresenter.detach();
        super.onDestroy();
    }
}
