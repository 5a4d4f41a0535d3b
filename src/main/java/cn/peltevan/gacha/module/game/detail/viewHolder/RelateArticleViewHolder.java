/*
 * Shows up to three articles related to a game, plus a more button and separator that appear only
 * when the game's stats count more than three articles. bind trims the list, builds a
 * non-scrolling vertical list with a fresh MultipleAdapter and hands it the data. Item clicks open
 * the article and record a statistics event; the more button opens the game's full list of related
 * articles. mGame is set by bind and read by both click handlers.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.article.gamerelate.GameRelateArticleActivity;
import cn.peltevan.gacha.module.article.pick.ArticleHolderCreator;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

public class RelateArticleViewHolder implements MultipleAdapter.OnItemClickListener<Article> {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.btn_review_more)
    TextView mTvMore;
    @BindView(R.id.v_line_separator)
    View mVLineSeparator;

    private static final int LAYOUT = R.layout.layout_game_information;
    private static final int MAX_COUNT = 3;
    private MultipleAdapter mAdapter;
    private Context mContext;
    private Game mGame;

    public static RelateArticleViewHolder init(View rootView) {
        return new RelateArticleViewHolder(rootView);
    }

    public RelateArticleViewHolder(View rootView) {
        ButterKnife.bind(this, rootView);
        mContext = rootView.getContext();

        // The divider is added once in the constructor, while bind replaces the adapter and layout
        // manager each time it runs.
        mRv.addItemDecoration(SimpleDividerDecoration.getLine());
    }

    public void bind(List<Article> articles, Game game) {
        mGame = game;

        if (articles.size() > MAX_COUNT) {
            // subList returns a view backed by the caller's list; for example, 5 articles become
            // the first 3.
            articles = articles.subList(0, MAX_COUNT);
        }

        // Uses the game's total article count, not the size of the passed list, so the button can
        // show even when three or fewer articles are passed in. The threshold matches MAX_COUNT.
        if (mGame.getStats().getArticles() > 3) {
            mTvMore.setVisibility(View.VISIBLE);
            mVLineSeparator.setVisibility(View.VISIBLE);
        } else {
            mTvMore.setVisibility(View.GONE);
            mVLineSeparator.setVisibility(View.GONE);
        }


        // With nested scrolling off and a layout manager that refuses vertical scrolling, the list
        // never scrolls by itself, and scrolling is left to the enclosing view.
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new adapter is created on every bind. Item clicks can therefore only arrive after bind
        // has set mGame.
        mAdapter = new MultipleAdapter(new ArticleHolderCreator());
        mAdapter.setOnItemClickListener(this);

        mRv.setAdapter(mAdapter);

        mAdapter.setDatasAndNotify(articles);
    }

    @Override
    public void onItemClick(Article article, int position) {

        ArticleDetailActivity.launch(mContext, article.getArticleId());

        // The statistics event records the game, not the article; the article id goes only to the
        // log.
        Statistics.clickInfoInGameDetail(mGame.getId(), mGame.getTitle());

        LogUtil.i("statistcs", "点击游戏详情的情报, articleId=" + article.getArticleId());
    }

    @OnClick(R.id.btn_review_more)
    public void onClick() {
        // Guards the more button against a click that arrives before bind has set mGame.
        if (mGame != null) {
            Statistics.clickGameTemplateArticle(mGame);
            // gameArticleClick takes the id as text, and the + "" turns the id into a string.
            Statistics.gameArticleClick(mGame.getId() + "", mGame.getTitle());
            GameRelateArticleActivity.launch(mContext, mGame.getId());
        }
    }
}
