/*
 * Fills a header row from the special an Article belongs to: its name, its description and a
 * header image loaded by URL through AliImage.
 */
package cn.peltevan.gacha.module.article.special.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;

public class SpecialHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_iv)
    ImageView headerIv;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.header_desc_tv)
    TextView headerDescTv;

    public SpecialHeaderHolder(View itemView) {
        super(itemView);
        // Binding here fills the three annotated fields before bind can use them.
        ButterKnife.bind(this, itemView);
    }

    public void bind(Article item) {
        ArticleSpecial articleSpecial = item.getSpecial();
        // With no special nothing is set, and with no header image only the texts change, so a
        // reused holder can keep its previous image.
        if (articleSpecial != null) {
            headerTitleTv.setText(articleSpecial.name);
            headerDescTv.setText(articleSpecial.description);
            Media media = articleSpecial.getHeaderImage();
            if (media != null) {
                AliImage.load(media.getUrl()).into(headerIv);
            }
        }

    }
}
