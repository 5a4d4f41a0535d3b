/*
 * Creates the collect-list holder for each article view type: 1 featured, 2 single, 3 grid, 4 big
 * featured, and 5 or any other value single. Every branch returns an EditAbleHolder, so each row
 * gets the delete checkbox and selection handling.
 */
package cn.peltevan.gacha.module.self.collect.article.viewholder;

import android.view.ViewGroup;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.module.article.pick.ArticleHolderCreator;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class CollectArticleHolderCreator extends ArticleHolderCreator {
  @Override
  public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    EditAbleHolder<Article> holder;
    switch (viewType) {
      case 1:
        holder = new ArticleFeaturedHolderCollect(parent);
        break;
      case 2:
        holder = new ArticleSingleHolderCollect(parent);
        break;
      case 3:
        holder = new ArticleGridHolderCollect(parent);
        break;
      case 4:
        holder = new ArticleBigFeaturedHolderCollect(parent);
        break;
      case 5:
        holder = new ArticleSingleHolderCollect(parent);
        break;
      // Unknown view types fall back to the single layout rather than failing.
      default:
        holder = new ArticleSingleHolderCollect(parent);
        break;
    }
    return holder;
  }
}
