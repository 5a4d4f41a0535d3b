/*
 * Fills a single feed row from an Article: its title, author nickname, publish time and read
 * count, plus one image picked by getListImageStyle. Views are bound in the constructor, so bind
 * must only run after construction. bind keeps the article in mArticle, and click() on the root
 * layout opens ArticleDetailActivity with that article's id.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;

/**
 * Article row like the featured one: the style 1 image is as wide as the screen less its side
 * paddings and as high as the featured image height.
 */
public class SingleInfoFeedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textTitle)
    TextView tvTitle;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.textCount)
    TextView tvCount;
    @BindView(R.id.root_ll)
    View rootLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.imgTitle)
    ImageView ivTitle;
    /**
     * Written by every bind call and read by click(), so the row opens whichever article was bound
     * last.
     */
    private Article mArticle;

    public SingleInfoFeedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Article article) {
        mArticle = article;
        tvTitle.setText(mArticle.getTitle());
        nameTv.setText(mArticle.getAuthor().getNickname());
        timeTv.setText(TimeUtil.getSmartDate(mArticle.getPublishedAt()));
        tvCount.setText(Utils.getStringNumber(mArticle.getReadCount()));
        // Unknown styles pass through the switch without loading anything, leaving ivTitle as it
        // was.
        switch (mArticle.getListImageStyle()) {
            case 1:
                if (mArticle.getFeaturedImage() != null) {
                    // Float pixel sizes are truncated by the int cast before doubling: 16.5 px
                    // padding on a 720 px screen gives 720 - 32 = 688.
                    int imgW = Utils.getScreenWidth(itemView.getContext()) - (int) itemView.getContext().getResources().getDimension(R.dimen.padding_left_or_right) * 2;
                    int imgH = (int) itemView.getContext().getResources().getDimension(R.dimen.info_content_item_featured_image_height);
                    // The size is requested through the URL: a height of 300 and a width of 688
                    // turn url into url@300h_688w.
                    Images.loadImage(itemView.getContext(), mArticle.getFeaturedImage().getUrl() + "@" + imgH + "h_" + imgW + "w", ivTitle);
                }
                break;
            case 2:
                // Style 2 uses only the first thumbnail, and only when the list is non-null and
                // non-empty.
                if (mArticle.getThumbnailImages() != null && mArticle.getThumbnailImages().size() > 0) {
                    Images.loadThumbnailImage(itemView.getContext(), mArticle.getThumbnailImages().get(0).getUrl(), ivTitle);
                }
                break;
        }
    }

    @OnClick(R.id.root_ll)
    public void click() {
        ArticleDetailActivity.launch(itemView.getContext(), mArticle.getArticleId());
    }
}
