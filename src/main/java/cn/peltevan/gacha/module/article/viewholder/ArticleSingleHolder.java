/*
 * Fills a single-image article row. onBind chooses one image, writes the title, summary,
 * source-game label and read count, and shows or hides a video marker based on the article's
 * category. The bound article is kept for the tap handler, which only the ViewGroup constructor
 * registers, to open the detail screen.
 */
package cn.peltevan.gacha.module.article.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleCategory;
import cn.peltevan.common.model.ArticleRelateGame;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import java.util.List;

public class ArticleSingleHolder extends MViewHolder<Article> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.iv_img)
    MediaImageView mIvImg;
    @BindView(R.id.tv_author)
    TextView mTvFrom;
    @BindView(R.id.tv_readCount)
    TextView mTvReadCount;
    @BindView(R.id.iv_video_mark)
    View mVideoMark;


    /**
     * Null until onBind; the click handler ignores taps while it is null.
     */
    private Article mArticle;

    public ArticleSingleHolder(ViewGroup parent) {
        super(parent, R.layout.item_article_single);
        itemView.setOnClickListener(this::onItemClick);
    }

    /**
     * This constructor sets no click listener.
     */
    public ArticleSingleHolder(View itemView) {
        super(itemView);
    }

    public void onItemClick(View view) {
        if (mArticle != null) {
            ArticleDetailActivity.launch(mContext, mArticle.getArticleId());
        }
    }

    @Override
    public void onBind(Article article, int position) {
        mArticle = article;
        // The order is reversed from the featured holders: the first thumbnail is preferred, and
        // the featured image is only the fallback.
        List<Media> images = article.getThumbnailImages();
        if (images != null && images.size() > 0) {
            Media media = images.get(0);
            mIvImg.setMedia(media);
        } else if (article.getFeaturedImage() != null) {
            mIvImg.setMedia(article.getFeaturedImage());
        }
        mTvTitle.setText(article.getTitle());
        mTvSummary.setText(article.getSummary());
        List<ArticleRelateGame> relatedGames = mArticle.getRelatedGames();
        // With several related games, only the one at index 0 is named.
        if (!ListUtils.isEmpty(relatedGames)) {
            ArticleRelateGame game = relatedGames.get(0);
            mTvFrom.setText(String.format("来自游戏·%s", game.getTitle()));
        } else {
            // Null clears the label a recycled holder may still carry.
            mTvFrom.setText(null);
        }
        Long count = article.getReadCount();
        String displayCount = NumberUtil.getDisplayCount(count);
        // The boxed count is handed to NumberUtil unchanged.
        mTvReadCount.setText(String.format("%s浏览", displayCount));

        // list type 5 marks a video article
        ArticleCategory category = article.getCategory();
        if (category != null && category.getListType() == 5) {
            mVideoMark.setVisibility(View.VISIBLE);
        } else {
            // Setting GONE here also covers a null category, and it hides a marker that a recycled
            // holder showed for a previous video article. GONE frees the view's space as well.
            mVideoMark.setVisibility(View.GONE);
        }
    }
}
