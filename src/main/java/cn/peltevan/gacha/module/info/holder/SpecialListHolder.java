/*
 * Shows one ArticleSpecial as a list row with its name, summary and a rounded header image, and
 * opens ArticleSpecialActivity with the special's id when the root layout is tapped. bind stores
 * the special in mInfoArticleSpecial, which click() reads. A tap before any bind, or after binding
 * null, therefore does nothing.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.module.info.activity.ArticleSpecialActivity;

public class SpecialListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textTitle)
    TextView tvTitle;
    @BindView(R.id.textDescription)
    TextView textDescription;
    @BindView(R.id.root_ll)
    View rootLl;
    @BindView(R.id.imgTitle)
    ImageView ivTitle;

    private ArticleSpecial mInfoArticleSpecial;

    public SpecialListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ArticleSpecial infoArticleSpecial) {

        this.mInfoArticleSpecial = infoArticleSpecial;
        ArticleSpecial special = mInfoArticleSpecial;
        // A null special leaves the title, description and image unchanged.
        if (special != null) {
            tvTitle.setText(special.name);
            textDescription.setText(special.summary);
            if (special.getHeaderImage() != null) {
                // The width is the screen width minus both side paddings, with the padding
                // truncated to int first: 1080 px with 15.75 px padding gives 1080 - 30 = 1050.
                // The height comes from the featured image height dimension.
                int imgW = Utils.getScreenWidth(itemView.getContext()) -
                        (int) itemView.getContext().getResources().getDimension(R.dimen.padding_left_or_right) * 2;
                int imgH = (int) itemView.getContext().getResources().getDimension(R.dimen.info_content_item_featured_image_height);
                // The size goes into the URL as @<height>h_<width>w. The corner radius is the
                // image_conner_dp dimension in pixels, truncated to int.
                Images.loadRoundConnerImage(itemView.getContext(), special.getHeaderImage().getUrl() + "@" + imgH + "h_" + imgW + "w", ivTitle,
                        (int)tvTitle.getContext().getResources().getDimension(R.dimen.image_conner_dp));
            }
        }
    }

    @OnClick(R.id.root_ll)
    public void click() {
        if (mInfoArticleSpecial != null)
            ArticleSpecialActivity.launch(itemView.getContext(), mInfoArticleSpecial.getSpecialId());
    }
}
