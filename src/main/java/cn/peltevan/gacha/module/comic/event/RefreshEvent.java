package cn.peltevan.gacha.module.comic.event;

import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicChapter;

/**
 * A book's bookmark and favorite state have changed (after reading); its detail screen redraws them.
 */
public class RefreshEvent {
    public final ComicChapter chapter;
    public final ComicBook book;

    public RefreshEvent(ComicChapter chapter, ComicBook book) {
        this.chapter = chapter;
        this.book = book;
    }
}
