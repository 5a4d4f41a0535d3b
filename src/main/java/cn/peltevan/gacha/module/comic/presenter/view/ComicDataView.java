package cn.peltevan.gacha.module.comic.presenter.view;

/**
 * Receives a loaded book: the detail screen through onComicLoaded (ComicBookLoader), the reader
 * through setComicBook (ComicBookPresenter).
 */
public interface ComicDataView<T> {
    default void onComicLoaded(T data) {
    }

    default void setComicBook(T data) {
    }
}
