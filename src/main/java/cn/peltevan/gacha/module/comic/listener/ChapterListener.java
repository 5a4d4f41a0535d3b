package cn.peltevan.gacha.module.comic.listener;

/**
 * Told when the chapter order of a book's detail list is flipped.
 */
public interface ChapterListener {
    void onOrderChanged();
}
