package cn.peltevan.gacha.module.comic.presenter.view;

import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.model.ComicPage;

import java.util.List;

/**
 * Receives the pages of a chapter, with the load type it was asked with (10000 previous, 10001
 * opened, 10002 next).
 */
public interface ComicChapterView {
    void showChapterPages(ComicChapter chapter, List<ComicPage> pages, int loadType);
}
