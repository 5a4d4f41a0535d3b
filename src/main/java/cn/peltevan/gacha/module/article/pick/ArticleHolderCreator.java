/*
 * Decides which article row layout a multi-type list uses: the view type comes from the article's
 * category list type, and the holder is then built from that type. getItemViewType runs first and
 * its result is the viewType given to onCreateViewHolder, so the two must agree on the numbers.
 */
package cn.peltevan.gacha.module.article.pick;

import android.view.ViewGroup;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleCategory;
import cn.peltevan.gacha.module.article.viewholder.ArticleBigFeaturedHolder;
import cn.peltevan.gacha.module.article.viewholder.ArticleFeaturedHolder;
import cn.peltevan.gacha.module.article.viewholder.ArticleGridHolder;
import cn.peltevan.gacha.module.article.viewholder.ArticleSingleHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

/**
 * 根据文章分类的列表类型选择对应的 ViewHolder
 */
public class ArticleHolderCreator extends MultipleAdapter.ViewHolderCreator {
    @Override
    public int getItemViewType(Object item, int position) {
        // Items that are not Article, and articles with no category, fall back to the parent's
        // view type.
        if (item instanceof Article) {
            Article article = (Article) item;
            ArticleCategory category = article.getCategory();
            if (category != null) {
                return category.getListType();
            }
        }

        return super.getItemViewType(item, position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MViewHolder<Article> holder;
        // Types 2 and 5 share the single-row holder, and any type not listed here also gets it, so
        // an unknown list type still renders.
        switch (viewType) {
            case 1:
                holder = new ArticleFeaturedHolder(parent);
                break;
            case 2:
            case 5:
                holder = new ArticleSingleHolder(parent);
                break;
            case 3:
                holder = new ArticleGridHolder(parent);
                break;
            case 4:
                holder = new ArticleBigFeaturedHolder(parent);
                break;
            default:
                holder = new ArticleSingleHolder(parent);
                break;
        }

        return holder;
    }
}
