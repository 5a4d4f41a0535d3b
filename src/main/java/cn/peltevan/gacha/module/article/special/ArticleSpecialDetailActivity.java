/*
 * Shows one article special: a header row for the special followed by its articles, loaded in
 * pages keyed by the last article id. It opens either with a serialized special passed through
 * launch or with a specialId from the router path; an id alone fetches the special first, then the
 * first page. The title bar fades in as the list scrolls, and the share button builds a share card
 * from the loaded special.
 */
package cn.peltevan.gacha.module.article.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.pick.ArticleHolderCreator;
import cn.peltevan.gacha.module.article.special.presenter.ArticleSpecialPresenter;
import cn.peltevan.gacha.module.article.special.viewholder.ArticleSpecialHeadHolder;
import cn.peltevan.gacha.module.game.TitleUIHelper;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Router path whose specialId segment arrives as the SPECIAL_ID string extra.
 */
@Router("special/:specialId")
public class ArticleSpecialDetailActivity extends BaseActivity {
    private static final String SPECIAL = "special";
    private static final String SPECIAL_ID = "specialId";
    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    @BindView(R.id.v_title)
    View mVTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private ArticleSpecial mSpecial;
    private ArticleSpecialPresenter mPresenter;
    private MultipleAdapter mAdapter;
    private String mSpecialId;

    ArticleSpecialPresenter.ArticleSpecialDetailView articleSpecialDetailView = new ArticleSpecialPresenter.ArticleSpecialDetailView() {
        @Override
        public void onGetArticles(long lastArticleId, List<Article> articles) {
            // A last id of 0 marks the first page: the special is put at position 0 so the Creator
            // shows it as the header, and the articles follow.
            if (lastArticleId == 0) {
                List datas = new ArrayList();
                datas.add(mSpecial);
                datas.addAll(articles);
                mAdapter.setDatasAndNotify(datas);
                mAdapter.setHasFoot(true);
            } else {
                mAdapter.addDatasAndNotify(articles);
            }
            // A page under 15 articles is taken as the last, so paging stops.
            if (articles.size() < 15) {
                mAdapter.setFootLoading(false);
                mRv.hasLoadedAll(true);
            }

            mRv.finishLoadMore();
        }

        @Override
        public void onGetArticleSpecial(ArticleSpecial special) {
            // Stored before the article request, because loadMore and the share button read
            // mSpecial.
            mSpecial = special;
            mPresenter.getArticles(mSpecial.getSpecialId(), 0L);
        }

        @Override
        public void onError() {
            Toast.makeText(ArticleSpecialDetailActivity.this, "页面加载失败", Toast.LENGTH_SHORT).show();
            ArticleSpecialDetailActivity.this.finish();
        }
    };

    public static void launch(Context context, ArticleSpecial special) {
        Intent intent = new Intent(context, ArticleSpecialDetailActivity.class);
        intent.putExtra(SPECIAL, special);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.sinkBarWithColor(0, this);
        setContentView(R.layout.activity_article_special_detail);
        ButterKnife.bind(this);

        // Two ways in: a serialized special from launch or an id string from the router.
        mSpecial = (ArticleSpecial) getIntent().getSerializableExtra(SPECIAL);
        mSpecialId = getIntent().getStringExtra(SPECIAL_ID);
        mRv.addItemDecoration(SimpleDividerDecoration.getBlock(10));
        mAdapter = new MultipleAdapter(new Creator());
        mRv.setAdapter(mAdapter);
        mRv.addOnScrollListener(titleChangeListener());
        mRv.setLoadMoreListener(this::loadMore);

        mPresenter = new ArticleSpecialPresenter(articleSpecialDetailView);
        // With neither value there is nothing to load, so the screen closes.
        if (mSpecial == null && TextUtils.isEmpty(mSpecialId)) {
            finish();
            return;
        }
        // When both are present, the passed special is used and no extra fetch is made.
        if (mSpecial == null && !TextUtils.isEmpty(mSpecialId)) {
            mPresenter.getArticleApecial(mSpecialId);
        } else {
            mPresenter.getArticles(mSpecial.getSpecialId(), 0L);
        }
    }

    /**
     * Paging cursor: the last row's article id is sent, so the next page continues after it; the
     * header at position 0 is never the last row once articles are present.
     */
    private void loadMore() {
        List datas = mAdapter.getDatas();
        int lastIdx = datas.size() - 1;
        Article lastArticle = (Article) datas.get(lastIdx);

        mPresenter.getArticles(mSpecial.getSpecialId(), lastArticle.getArticleId());
    }

    @NonNull
    private RecyclerView.OnScrollListener titleChangeListener() {
        return new RecyclerView.OnScrollListener() {
            private int max = DisplayUtil.dp2px(160.0F);
            private int totalY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll offset is summed from the deltas, since the listener gets only per-event
                // changes.
                totalY += dy;
                float titleAlpha = TitleUIHelper.getTitleAlpha(totalY, max);
                mVTitle.setAlpha(titleAlpha);

                // Title text appears once the bar is over 0.7 opaque and is cleared at or below
                // that; the empty checks stop it being set again on every scroll event.
                if (titleAlpha > .7 && mTvTitle.getText().toString().isEmpty()) {
                    mTvTitle.setText(mSpecial.getName());
                }
                if (titleAlpha <= .7 && !mTvTitle.getText().toString().isEmpty()) {
                    mTvTitle.setText(null);
                }
            }
        };
    }

    private void getArticleApecial(ArticleSpecial articleSpecial) {

    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_share)
    public void onShareClicked() {
        // Sharing needs the special, which may still be loading when opened by id.
        if (mSpecial == null) {
            return;
        }
        String link = String.format("http://share.example/special/%s", mSpecial.getSpecialId());

        final ShareModel shareModel = new ShareModel();
        shareModel.setTitle(mSpecial.getName());
        // The description holds HTML, so it is turned into plain text for the share card.
        String content = Html.fromHtml(mSpecial.getDescription()).toString();
        shareModel.setContent(content);
        shareModel.setIconUrl(mSpecial.getHeaderImage().getUrl());
        shareModel.setUrl(link);

        SharePopupWindow sharePopupWindow = new SharePopupWindow(this, shareModel);
        sharePopupWindow.show(this);
    }

    /**
     * Adds the special header type to the article view types, which it otherwise inherits.
     */
    private static class Creator extends ArticleHolderCreator {
        /**
         * View type for the header row; it differs from the values 1 to 5 the parent switches on.
         */
        private static final int HEAD = 10010;

        @Override
        public int getItemViewType(Object item, int position) {
            // Position 0 is always the header, whatever item sits there.
            return position == 0 ? HEAD : super.getItemViewType(item, position);
        }

        @Override
        public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return (viewType == HEAD) ? new ArticleSpecialHeadHolder(parent) : super.onCreateViewHolder(parent, viewType);
        }
    }
}
