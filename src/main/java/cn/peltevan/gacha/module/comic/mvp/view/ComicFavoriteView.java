package cn.peltevan.gacha.module.comic.mvp.view;

/**
 * The bookshelf as ComicFavoritePresenter sees it: after a deletion it asks the shelf to load again.
 */
public interface ComicFavoriteView {
    void onRetry();
}
