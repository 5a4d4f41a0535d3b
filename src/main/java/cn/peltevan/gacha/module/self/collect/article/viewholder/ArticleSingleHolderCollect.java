/*
 * Shows one collected article in the single layout, used for view types 2, 5 and any unknown type.
 * An ArticleSingleHolder over the same item view draws the article and takes normal clicks, and
 * the base class links the delete checkbox to the article's selection.
 */
package cn.peltevan.gacha.module.self.collect.article.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.viewholder.ArticleSingleHolder;

public class ArticleSingleHolderCollect extends EditAbleHolder<Article> {
  @BindView(R.id.cb_delete)
  CheckBox mCbDelete;
  private ArticleSingleHolder mItemHolder;

  public ArticleSingleHolderCollect(ViewGroup parent) {
    super(parent, R.layout.favorite_article_single);
    mItemHolder = new ArticleSingleHolder(itemView);
  }

  @Override
  public void onBind(Article article, int position) {
    // The base binding sets the checkbox before the inner holder draws the article.
    super.onBind(article, position);
    mItemHolder.onBind(article, position);
  }

  @Override
  protected void onClickNormal(View view) {
    if (mItemHolder != null) {
      mItemHolder.onItemClick(view);
    }
  }

  @Override
  protected CheckBox getCheckBox() {
    return mCbDelete;
  }
}
