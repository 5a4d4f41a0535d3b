package cn.peltevan.gacha.module.comic.event;

import cn.peltevan.gacha.model.ComicChapter;

/**
 * The chapter that reading a book starts with, sent by the book's chapter list.
 */
public class BeginReadEvent {
    public final ComicChapter chapter;

    public BeginReadEvent(ComicChapter chapter) {
        this.chapter = chapter;
    }
}
