/*
 * Fetches a book by id and passes it to deliver(), which here calls onComicLoaded. Subclasses
 * override deliver to send the book elsewhere, as ComicBookPresenter does with setComicBook.
 */
package cn.peltevan.gacha.module.comic.presenter;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.presenter.view.ComicDataView;
import cn.peltevan.gacha.module.comic.presenter.view.ComicDetailView;
import cn.peltevan.gacha.network.Network;

import rx.functions.Action1;

/**
 * Loads a book by its id for the detail screen (onComicLoaded); a failure goes to the screen's onError.
 */
public class ComicBookLoader extends ComicBasePresenter<ComicDataView<ComicBook>> {

    public void loadBook(String bookId) {
        request(Network.getComicApi().getComicBook(bookId), new Action1<ApiResultModel<ComicBook>>() {
            @Override
            public void call(ApiResultModel<ComicBook> result) {
                // The book is passed on exactly as getData() returns it. This callback runs only
                // while a view is attached.
                deliver(result.getData());
            }
        });
    }

    protected void deliver(ComicBook book) {
        mView.onComicLoaded(book);
    }

    @Override
    protected void onFailure(String message) {
        // Only a ComicDetailView hears of the failure; any other view gets no callback.
        if (mView instanceof ComicDetailView) {
            ((ComicDetailView) mView).onError(message);
        }
    }
}
