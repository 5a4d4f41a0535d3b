/*
 * Fills a three-image grid article card. Up to three thumbnails go into three image views in list
 * order, followed by the title, summary, source-game label and read count. The bound article is
 * kept so the tap handler, set only by the ViewGroup constructor, opens its detail screen.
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

public class ArticleGridHolder extends MViewHolder<Article> {
    @BindView(R.id.iv_1)
    MediaImageView mIv1;
    @BindView(R.id.iv_2)
    MediaImageView mIv2;
    @BindView(R.id.iv_3)
    MediaImageView mIv3;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.tv_author)
    TextView mTvFrom;
    @BindView(R.id.tv_readCount)
    TextView mTvReadCount;



    /**
     * Null before the first onBind; onItemClick checks it.
     */
    private Article mArticle;

    public ArticleGridHolder(ViewGroup parent) {
        super(parent, R.layout.item_article_grid);
        itemView.setOnClickListener(this::onItemClick);
    }

    public ArticleGridHolder(View itemView) {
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

        // Unlike the other article holders, this one never uses the featured image.
        List<Media> imgs = article.getThumbnailImages();
        // A null list skips all three images.
        if ( imgs != null) {
            // Each index is guarded by size. With two thumbnails, iv_1 gets index 0, iv_2 gets
            // index 1, and iv_3 is not set; thumbnails past the third are ignored.
            if (imgs.size() > 0) {
                mIv1.setMedia(imgs.get(0));
            }
            if (imgs.size() > 1) {
                mIv2.setMedia(imgs.get(1));
            }
            if (imgs.size() > 2) {
                mIv3.setMedia(imgs.get(2));
            }
        }
        mTvTitle.setText(article.getTitle());
        mTvSummary.setText(article.getSummary());
        // mArticle equals article here, because it was set at the start of onBind.
        List<ArticleRelateGame> relatedGames = mArticle.getRelatedGames();
        if (!ListUtils.isEmpty(relatedGames)) {
            ArticleRelateGame game = relatedGames.get(0);
            mTvFrom.setText(String.format("来自游戏·%s", game.getTitle()));
        } else {
            // Clears a game label left over from a previous bind.
            mTvFrom.setText(null);
        }
        Long count = article.getReadCount();
        String displayCount = NumberUtil.getDisplayCount(count);
        // Only the first related game appears in the label above, and the read count passes
        // through NumberUtil unchanged before the suffix.
        mTvReadCount.setText(String.format("%s浏览", displayCount));
    }
}
