/*
 * Binds one Article into a list row and opens its detail screen when the row is tapped. The
 * constructor binds the annotated views. bindArticle fills in the title, author nickname, relative
 * publish time and shortened read count, then loads a picture chosen by the article's list image
 * style. It also stores the article so the click handler can read its id, so bindArticle must run
 * before a tap reaches click.
 */
package cn.peltevan.gacha.module.info.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.module.info.activity.InformationDetailActivity;

public class SpecialDetailHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgTitle)
    ImageView ivTitle;
    @BindView(R.id.textTitle)
    TextView tvTitle;
    @BindView(R.id.textCount)
    TextView tvCount;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.root_ll)
    View rootLl;

    /**
     * Last article passed to bindArticle; click reads its id, and it is replaced each time the
     * holder is rebound to another row.
     */
    private Article article;

    public SpecialDetailHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void bindArticle(Article article) {
        this.article = article;
        tvTitle.setText(this.article.getTitle());
        nameTv.setText(this.article.getAuthor().getNickname());
        timeTv.setText(TimeUtil.getSmartDate(itemView.getContext(), this.article.getPublishedAt()));
        tvCount.setText(Utils.getShortNumber(this.article.getReadCount()));
        // Style 1 loads the featured image sized to the row and style 2 the first thumbnail; any
        // other style loads nothing and leaves whatever the view already shows.
        switch (this.article.getListImageStyle()) {
            case 1:
                if (this.article.getFeaturedImage() != null) {
                    // Width is the screen width minus the padding on both sides; e.g. a 1080 px
                    // screen with 30 px padding gives 1020.
                    int width = Utils.getScreenWidth(itemView.getContext()) - 2 * (int) itemView.getContext().getResources().getDimension(R.dimen.padding_left_or_right);
                    int height = (int) itemView.getContext().getResources().getDimension(R.dimen.info_content_item_featured_image_height);
                    // The size is appended to the image URL as a suffix with height first, e.g.
                    // url@200h_1020w.
                    Images.loadImage(itemView.getContext(), this.article.getFeaturedImage().getUrl() + "@" + height + "h_"  + width + "w", ivTitle);
                }
                break;
            case 2:
                // Checks for a null or empty list before reading the first thumbnail, so get(0)
                // cannot fail on an empty list.
                if (this.article.getThumbnailImages() != null && this.article.getThumbnailImages().size() > 0) {
                    Images.loadThumbnailImage(itemView.getContext(), this.article.getThumbnailImages().get(0).getUrl(), ivTitle);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.root_ll)
    public void click() {
        Intent intent = new Intent(itemView.getContext(), InformationDetailActivity.class);
        // The id is sent as a string extra under the key articleId, converted by concatenating it
        // with an empty string.
        intent.putExtra("articleId", "" + article.getArticleId());
        itemView.getContext().startActivity(intent);
    }

}
