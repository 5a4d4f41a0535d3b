/*
 * Shows one strategy article with its title, publish date and body in a web view, and offers a
 * share popup. The article either arrives whole in the launch intent or, when opened by the router
 * path, is fetched by id through ArticleDetailPresenter. Both routes end in setDatas, which also
 * hides the loading dialog shown in onCreate. Sharing does nothing until mArticle is set.
 */
package cn.peltevan.gacha.module.game.template.strategy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.ContentWebView;
import cn.peltevan.gacha.module.article.detail.presenter.ArticleDetailPresenter;
import cn.peltevan.gacha.module.widget.SharePopupWindow;

import com.github.mzule.activityrouter.annotation.Router;
import com.peltevan.gulutool.statistics.Statistics;

import java.text.SimpleDateFormat;

/**
 * The router puts the path's articleId into the intent as a long extra, which onCreate reads when
 * no Article extra is present.
 */
@Router(value = {"strategy/:articleId"}, longParams = {"articleId"})
public class StrategyDetailActivity extends BaseActivity {

    private static final String ARTICLE = "article";
    private static final String ARTICLE_ID = "articleId";

    private ArticleDetailPresenter mPresenter;

    private Article mArticle;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_article)
    TextView mTvTitleArticle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.wv_content)
    ContentWebView mWvContent;
    private SharePopupWindow mSharePopup;

    public static void launch(Context context, Article strategyArticle) {
        Intent i = new Intent(context, StrategyDetailActivity.class);
        i.putExtra(ARTICLE, strategyArticle);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown before either data route so it covers the fetch; setDatas is the only place that
        // hides it.
        showLoadingDialog();
        setContentView(R.layout.activity_strategy_detail);
        ButterKnife.bind(this);

        mTvTitle.setText("攻略详情");

        mArticle = (Article) getIntent().getSerializableExtra(ARTICLE);
        if (mArticle == null) {
            // Without the extra, this requests id -1.
            long articleId = getIntent().getLongExtra(ARTICLE_ID, -1);
            mPresenter = new ArticleDetailPresenter(this::onGetStrategyArticle);
            mPresenter.getArticle(articleId);
        } else {
            setDatas(mArticle);
        }
    }

    private void onGetStrategyArticle(Article article) {
        setDatas(article);
    }

    private void setDatas(Article article) {
        mArticle = article;

        mTvTitleArticle.setText(article.getTitle());

        // Shows only the day as a four-digit year, month and day joined by hyphens; the time of
        // day is dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(article.getPublishedAt());
        mTvDate.setText(date);

        mWvContent.loadContent(article.getContent());

        hideLoadingDialog();
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }


    @OnClick(R.id.iv_share)
    public void onShareClicked() {
        if (mArticle != null) {
            // The popup is built once, from the article as it is on the first tap, and reused on
            // later taps.
            if (mSharePopup == null) {

                String shareUrl = String.format("http://m.strategy-share.example/strategy/%s", mArticle.getArticleId());

                ShareModel sModel = new ShareModel()
                        .setUrl(shareUrl)
                        .setTitle(mArticle.getTitle())
                        .setIconUrl(mArticle.getShareImage().getUrl())
                        .setContent(mArticle.getSummary());
                mSharePopup = new SharePopupWindow(this, sModel);
            }
            mSharePopup.show(this);
            // The share is recorded on every tap, whether or not the popup already existed.
            Statistics.onStrategyArticleShare(mArticle.getArticleId());
        }
    }

}
