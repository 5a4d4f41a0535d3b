/*
 * Combines the callback interfaces of the six detail presenters, so a single screen object can be
 * passed to each of them as its view.
 */
package cn.peltevan.gacha.module.article.detail.presenter;

public interface ArticleDetailView extends ArticleDetailPresenter.ArticleView,
    SpecialArticlesPresenter.SpecialArticlesView,
    ArticleCommentsPresenter.ArticleCommentsView,
    FavoriteArticlePresenter.FavoriteArticleView,
    ArticlePostPresenter.ArticlePostView,
    ArticleGamePresenter.ArticleGameView{

}
