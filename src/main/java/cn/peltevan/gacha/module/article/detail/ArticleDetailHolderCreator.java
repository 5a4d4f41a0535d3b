/*
 * Assigns each adapter item a view type by its runtime class and builds the matching holder. Lists
 * are told apart by the class of their first element: articles mean the special's articles and
 * games mean related games. Empty lists and items of unknown classes fall back to the base
 * creator. Typing the article content records its id, which is later passed to the special and
 * game holders. The most recently built content and comment holders are kept for the getters.
 */
package cn.peltevan.gacha.module.article.detail;

import android.view.ViewGroup;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.module.article.detail.bean.CommentBarBean;
import cn.peltevan.gacha.module.article.detail.bean.Separator;
import cn.peltevan.gacha.module.article.detail.viewHolder.ArticleCommentHolder;
import cn.peltevan.gacha.module.article.detail.viewHolder.ArticleGameStarItemHolder;
import cn.peltevan.gacha.module.article.detail.viewHolder.CommentBarHolder;
import cn.peltevan.gacha.module.article.detail.viewHolder.ContentHolder;
import cn.peltevan.gacha.module.article.detail.viewHolder.RelatedArticleHolder;
import cn.peltevan.gacha.module.article.detail.viewHolder.SeparatorHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.List;

/**
 * 情报详情中的ViewHolderCreator
 */

public class ArticleDetailHolderCreator extends MultipleAdapter.ViewHolderCreator {
  /**
   * Set while the Article content item is typed, then read when the special and game holders are
   * created.
   */
  private Long articleId;
  private ContentHolder contentHolder;
  private ArticleCommentHolder articleCommentHolder;
  /**
   * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
   */
  private static final int TYPE_CONTENT = 1;
  private static final int TYPE_SPECIAL = 2;
  private static final int TYPE_GAME = 3;
  private static final int TYPE_SEPERATOR = 4;
  private static final int TYPE_COMMENT_BAR = 5;
  private static final int TYPE_COMMENT = 6;

  public ContentHolder getContentHolder(){
    return contentHolder;
  }
  public ArticleCommentHolder getArticleCommentHolder(){
    return articleCommentHolder;
  }

  @Override
  public int getItemViewType(Object data, int position) {
    if(data instanceof Article){
      articleId = ((Article)data).getArticleId();
      return TYPE_CONTENT;
    } else if (data instanceof List){
      List list = (List) data;
      // An empty list has no first element to classify, so the base type is used.
      if(list.size() == 0)
        return super.getItemViewType(data,position);
      Object firstElement = list.get(0);
      // A list of Article means the special's articles; a list of Game means related games; any
      // other element class falls through to the base type.
      if(firstElement instanceof Article)
        return TYPE_SPECIAL;
      else if (firstElement instanceof Game)
        return TYPE_GAME;
    } else if (data instanceof Separator){
      return TYPE_SEPERATOR;
    } else if (data instanceof CommentBarBean){
      return TYPE_COMMENT_BAR;
    }else if (data instanceof ArticleComment){
      return TYPE_COMMENT;
    }
    return super.getItemViewType(data, position);
  }

  @Override
  public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type not listed here produces null.
    switch (viewType){
      case TYPE_CONTENT:
        contentHolder = new ContentHolder(parent);
        return contentHolder;
      case TYPE_SPECIAL:
        // The article id recorded while typing the content item is passed as a string.
        return new RelatedArticleHolder(parent,String.valueOf(articleId));
      case TYPE_GAME:
        return  new ArticleGameStarItemHolder(parent,String.valueOf(articleId));
      case TYPE_SEPERATOR:
        return new SeparatorHolder(parent);
      case TYPE_COMMENT_BAR:
        return new CommentBarHolder(parent);
      case TYPE_COMMENT:
        // Only the most recently created comment holder is kept for getArticleCommentHolder.
        articleCommentHolder = new ArticleCommentHolder(parent);
        return articleCommentHolder;
    }
    return null;
  }


}
