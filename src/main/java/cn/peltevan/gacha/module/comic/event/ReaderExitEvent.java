package cn.peltevan.gacha.module.comic.event;

import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicChapter;

/**
 * The reader has closed on this chapter of the book (the book is null if it never loaded).
 */
public class ReaderExitEvent {
    public final ComicChapter chapter;
    public final ComicBook book;

    public ReaderExitEvent(ComicChapter chapter, ComicBook book) {
        this.chapter = chapter;
        this.book = book;
    }
}
