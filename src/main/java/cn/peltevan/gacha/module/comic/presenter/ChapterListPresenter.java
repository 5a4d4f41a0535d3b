/*
 * Requests up to CHAPTER_COUNT chapters of one book through ComicBasePresenter.request and reports
 * the result to the ComicListView. A list with items goes to onListLoaded, a null or empty list to
 * onEmpty, and a failed request to onError.
 */
package cn.peltevan.gacha.module.comic.presenter;

import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.module.comic.presenter.view.ComicListView;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.functions.Action1;

/**
 * Loads all chapters of a book, in reading order, for the reader (onListLoaded).
 */
public class ChapterListPresenter extends ComicBasePresenter<ComicListView> {
    /** Enough for every chapter of a book in one request. */
    private static final int CHAPTER_COUNT = 1000;

    public void loadChapters(String bookId) {
        request(Network.getComicApi().getChapterList(bookId, CHAPTER_COUNT),
                new Action1<ApiResultListModel<ComicChapter>>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void call(ApiResultListModel<ComicChapter> result) {
                        List<ComicChapter> chapters = result.getData().getItems();
                        // Both null and an empty list go to onEmpty, so onListLoaded always
                        // receives at least one chapter.
                        if (chapters == null || chapters.isEmpty()) {
                            mView.onEmpty();
                        } else {
                            mView.onListLoaded(chapters);
                        }
                    }
                });
    }

    @Override
    protected void onFailure(String message) {
        // Replaces the base class's empty onFailure. request calls it only while a view is
        // attached, so mView is set here.
        mView.onError(message);
    }
}
