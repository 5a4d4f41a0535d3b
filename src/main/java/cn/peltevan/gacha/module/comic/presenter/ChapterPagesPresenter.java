/*
 * Fetches the page list of one chapter by its book and chapter ids. It passes the chapter, the
 * pages and the caller's loadType back to ComicChapterView.showChapterPages.
 */
package cn.peltevan.gacha.module.comic.presenter;

import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.model.ComicPage;
import cn.peltevan.gacha.module.comic.presenter.view.ComicChapterView;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.functions.Action1;

/**
 * Loads the pages of a chapter and hands them to the reader with the load type it asked with.
 */
public class ChapterPagesPresenter extends ComicBasePresenter<ComicChapterView> {

    public void loadPages(final ComicChapter chapter, final int loadType) {
        request(Network.getComicApi().getComicPagerList(chapter.bookId, chapter.id),
                new Action1<ApiResultListModel<ComicPage>>() {
                    @Override
                    public void call(ApiResultListModel<ComicPage> result) {
                        List<ComicPage> pages = result.getData().getItems();
                        // A null or empty page list produces no callback. A failure produces none
                        // either, since onFailure is not overridden.
                        if (pages != null && !pages.isEmpty()) {
                            // loadType is returned unchanged, so the view can tell whether these
                            // are the previous, the opened or the next chapter's pages.
                            mView.showChapterPages(chapter, pages, loadType);
                        }
                    }
                });
    }
}
