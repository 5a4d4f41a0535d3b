/*
 * Shows one collected article in the featured layout, pairing a delete checkbox with an
 * ArticleFeaturedHolder. onBind lets the base set the checkbox from the article's selection before
 * the inner holder draws the article.
 */
package cn.peltevan.gacha.module.self.collect.article.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.viewholder.ArticleFeaturedHolder;

public class ArticleFeaturedHolderCollect extends EditAbleHolder<Article> {
  @BindView(R.id.cb_delete)
  CheckBox mCbDelete;
  private ArticleFeaturedHolder mItemHolder;

  public ArticleFeaturedHolderCollect(ViewGroup parent) {
    super(parent, R.layout.favorite_article_featured);
    // Shares itemView with the inner holder so both work on the same row.
    mItemHolder = new ArticleFeaturedHolder(itemView);
  }

  @Override
  protected void onClickNormal(View view) {
    // Outside mode 1, a click is handled by the inner holder.
    if (mItemHolder != null) {
      mItemHolder.onItemClick(view);
    }
  }

  @Override
  protected CheckBox getCheckBox() {
    return mCbDelete;
  }

  @Override
  public void onBind(Article article, int position) {
    super.onBind(article, position);
    mItemHolder.onBind(article, position);
  }
}
