/*
 * Renders one special in a list as its title, summary and header image. Tapping the row opens
 * ArticleSpecialDetailActivity for that special.
 */
package cn.peltevan.gacha.module.article.special.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.special.ArticleSpecialDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

public class ArticleSpecialItemHolder extends MViewHolder<ArticleSpecial> {
    private static int LAYOUT = R.layout.item_special_list;
    private ArticleSpecial mSpecial;

    @BindView(R.id.iv_img)
    MediaImageView mIvImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public ArticleSpecialItemHolder(ViewGroup parent) {
        super(parent, LAYOUT);
        // The listener is attached once per holder and reads mSpecial when the row is clicked, so
        // a tap opens whichever special was bound last.
        itemView.setOnClickListener(this::onClickItem);
    }

    @Override
    public void onBind(ArticleSpecial special, int position) {
        // A null special is skipped, which leaves the views and mSpecial from the previous bind,
        // so a recycled row keeps showing and opening its old special.
        if (special != null) {
            mSpecial = special;
            mTvTitle.setText(special.name);
            mTvDesc.setText(special.summary);
            mIvImg.setMedia(special.getHeaderImage());
        }
    }

    private void onClickItem(View view) {
        if (mSpecial != null) {
            ArticleSpecialDetailActivity.launch(itemView.getContext(), mSpecial);
        }
    }
}
