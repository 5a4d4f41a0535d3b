package cn.peltevan.gacha.module.comic.presenter;

import cn.peltevan.gacha.model.ComicBook;

/**
 * Loads the book that the reader's chapter belongs to, for its favorite button and share link
 * (setComicBook).
 */
public class ComicBookPresenter extends ComicBookLoader {

    @Override
    protected void deliver(ComicBook book) {
        mView.setComicBook(book);
    }
}
