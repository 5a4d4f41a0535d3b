/*
 * Fills a special's header from the ArticleSpecial attached to an Article: its name, description
 * and header image. The view fields are bound in the constructor, so bind must come after it.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;

public class SpecialHeaderHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.header_iv) ImageView headerIv;
  @BindView(R.id.header_title_tv) TextView headerTitleTv;
  @BindView(R.id.header_desc_tv) TextView headerDescTv;

  public SpecialHeaderHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bind(Article article) {
    ArticleSpecial special = article.getSpecial();

    // Without a special, nothing is set and the header views keep their earlier content. The image
    // is loaded only when the special has a header image.
    if (special != null) {
      headerTitleTv.setText(special.name);
      headerDescTv.setText(special.description);
      Media media = special.getHeaderImage();
      if (media != null) {
        Images.loadImageNoBg(this.itemView.getContext(), media.getUrl(), headerIv);
      }
    }

  }
}
