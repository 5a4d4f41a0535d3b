package cn.peltevan.gacha.module.comic.presenter.view;

/**
 * What the comic presenters report to a screen showing a book; a screen overrides only what it shows.
 */
public interface ComicDetailView {
    default void onRefreshRequested() {
    }

    default void onEmpty() {
    }

    default void onError(String errorMsg) {
    }
}
