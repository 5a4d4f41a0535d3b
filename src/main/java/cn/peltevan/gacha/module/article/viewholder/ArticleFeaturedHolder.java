/*
 * Fills a compact featured article card with one image, the title, a source-game label and the
 * read count, but no summary. onBind stores the article so the click handler, registered by the
 * ViewGroup constructor, can open the detail screen for it.
 */
package cn.peltevan.gacha.module.article.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleRelateGame;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import java.util.List;

public class ArticleFeaturedHolder extends MViewHolder<Article> {
    @BindView(R.id.iv_img)
    MediaImageView mIvImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_author)
    TextView mTvFrom;
    @BindView(R.id.tv_readCount)
    TextView mTvReadCount;

    /**
     * Null until onBind runs, so an early tap does nothing.
     */
    private Article mArticle;

    public ArticleFeaturedHolder(ViewGroup parent) {
        super(parent, R.layout.item_article_featured);
        itemView.setOnClickListener(this::onItemClick);
    }

    /**
     * Registers no click listener, unlike the ViewGroup constructor.
     */
    public ArticleFeaturedHolder(View itemView) {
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
        // Uses the featured image first, otherwise the first thumbnail; with neither, the image
        // view is left as it is.
        if (article.getFeaturedImage() != null) {
            mIvImg.setMedia(article.getFeaturedImage());
        } else {
            List<Media> images = article.getThumbnailImages();
            if (images != null && images.size() > 0) {
                Media media = images.get(0);
                mIvImg.setMedia(media);
            }
        }
        mTvTitle.setText(article.getTitle());

        List<ArticleRelateGame> relatedGames = mArticle.getRelatedGames();
        // Only the first related game is named: with games A and B, the label shows A.
        if (!ListUtils.isEmpty(relatedGames)) {
            ArticleRelateGame game = relatedGames.get(0);
            mTvFrom.setText(String.format("来自游戏·%s", game.getTitle()));
        } else {
            // Null clears any label left from an earlier bind of this recycled holder.
            mTvFrom.setText(null);
        }

        Long count = article.getReadCount();
        String displayCount = NumberUtil.getDisplayCount(count);
        // The read count goes to NumberUtil as the boxed Long, unchanged, and its result is placed
        // before the suffix.
        mTvReadCount.setText(String.format("%s浏览", displayCount));
    }
}
