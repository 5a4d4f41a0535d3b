/*
 * Shows a special's name, description and header image as the head row of a list, using the
 * item_head_article_special layout and its ButterKnife-bound views.
 */
package cn.peltevan.gacha.module.article.special.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

public class ArticleSpecialHeadHolder extends MViewHolder<ArticleSpecial> {
    @BindView(R.id.iv_cover)
    MediaImageView mIvCover;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public ArticleSpecialHeadHolder(ViewGroup parent) {
        super(parent, R.layout.item_head_article_special);
    }

    @Override
    public void onBind(ArticleSpecial special, int position) {
        mTvHead.setText(special.getName());
        mTvDesc.setText(special.getDescription());
        mIvCover.setMedia(special.getHeaderImage());
    }
}
