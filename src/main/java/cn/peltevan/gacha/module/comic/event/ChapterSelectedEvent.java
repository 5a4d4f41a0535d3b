package cn.peltevan.gacha.module.comic.event;

import cn.peltevan.gacha.model.ComicChapter;

/**
 * A chapter picked in a chapter dialog; the reader opens it.
 */
public class ChapterSelectedEvent {
    public final ComicChapter chapter;

    public ChapterSelectedEvent(ComicChapter chapter) {
        this.chapter = chapter;
    }
}
