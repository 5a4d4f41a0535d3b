/*
 * Shows one collected article in the big featured layout with a delete checkbox. Binding first
 * sets the checkbox from the article's selection, then lets an ArticleBigFeaturedHolder fill in
 * the article. Outside mode 1, clicks go to that inner holder.
 */
package cn.peltevan.gacha.module.self.collect.article.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.viewholder.ArticleBigFeaturedHolder;

public class ArticleBigFeaturedHolderCollect extends EditAbleHolder<Article> {
  private ArticleBigFeaturedHolder mItemHolder;
  @BindView(R.id.cb_delete)
  CheckBox mCbDelete;

  public ArticleBigFeaturedHolderCollect(ViewGroup parent) {
    super(parent, R.layout.favorite_article_big_featured);
    // The inner holder is built over this holder's itemView, so it fills the views of this
    // favorite layout.
    mItemHolder = new ArticleBigFeaturedHolder(itemView);
  }

  @Override
  public void onBind(Article article, int position) {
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
