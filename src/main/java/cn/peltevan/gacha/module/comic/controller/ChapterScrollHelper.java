package cn.peltevan.gacha.module.comic.controller;

import android.view.View;
import android.widget.ListView;

import cn.peltevan.gacha.model.ComicChapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tells the reader when its list has stopped at the top or the bottom edge, so the chapter before or
 * after is loaded, and finds a chapter's neighbours. While a load runs, neither edge counts.
 */
public class ChapterScrollHelper {
    private boolean loading;
    private int loadType;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    /** Starts a new load: the type of the last one no longer applies. */
    public void prepareLoad() {
        loadType = 0;
    }

    public boolean isAtTop(int firstVisible, ListView listView) {
        if (loading || firstVisible != 0) return false;
        View first = listView.getChildAt(0);
        return first == null || first.getTop() >= listView.getPaddingTop();
    }

    public boolean isAtBottom(int lastVisible, int totalItems, ListView listView) {
        if (loading || totalItems <= 0 || lastVisible != totalItems - 1) return false;
        View last = listView.getChildAt(listView.getChildCount() - 1);
        return last == null || last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    /**
     * The chapters before and after the given one (by id), either null at an end of the book; an empty
     * list when the chapter is not in the list.
     */
    public List<ComicChapter> getAdjacentChapters(List<ComicChapter> chapters, ComicChapter chapter) {
        if (chapters == null || chapter == null) return new ArrayList<>();
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).id.equals(chapter.id)) {
                ComicChapter previous = i > 0 ? chapters.get(i - 1) : null;
                ComicChapter next = i < chapters.size() - 1 ? chapters.get(i + 1) : null;
                return Arrays.asList(previous, next);
            }
        }
        return new ArrayList<>();
    }
}
