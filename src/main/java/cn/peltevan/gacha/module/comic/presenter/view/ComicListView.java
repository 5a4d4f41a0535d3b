package cn.peltevan.gacha.module.comic.presenter.view;

/**
 * Receives a loaded list: the end screen's recommendations, or the reader's chapter list; a screen
 * overrides only what it shows. An empty list or a failure comes as onEmpty or onError.
 */
public interface ComicListView<T> extends ComicDetailView {
    default void onRecommendLoaded(T data) {
    }

    default void onListLoaded(T data) {
    }

    default void onDataCleared() {
    }

    default void onTitleChanged(String title) {
    }

    default void onRefreshStart() {
    }

    default void onEmptyClick() {
    }
}
