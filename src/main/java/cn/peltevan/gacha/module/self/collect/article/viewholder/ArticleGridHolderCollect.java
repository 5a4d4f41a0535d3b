/*
 * Shows one collected article in the grid layout, wrapping an ArticleGridHolder built over the
 * same item view. The base class keeps the delete checkbox and the article's selection in step,
 * while the inner holder draws the article and handles normal clicks.
 */
package cn.peltevan.gacha.module.self.collect.article.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.viewholder.ArticleGridHolder;

public class ArticleGridHolderCollect extends EditAbleHolder<Article> {
  private ArticleGridHolder mItemHolder;
  @BindView(R.id.cb_delete)
  CheckBox mCbDelete;

  public ArticleGridHolderCollect(ViewGroup parent) {
    super(parent, R.layout.favorite_article_grid);
    mItemHolder = new ArticleGridHolder(itemView);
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

  @Override
  public void onBind(Article article, int position) {
    // The base binds first, so the checkbox shows the selection before the article content is
    // filled in.
    super.onBind(article, position);
    mItemHolder.onBind(article, position);
  }
}
