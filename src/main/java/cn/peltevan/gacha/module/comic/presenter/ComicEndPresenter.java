/*
 * Asks for the books pushed to one audience and reports them to the end screen. A list with books
 * goes to onRecommendLoaded, a null or empty list to onEmpty, and a failed request to onError.
 */
package cn.peltevan.gacha.module.comic.presenter;

import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.presenter.view.ComicListView;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.functions.Action1;

/**
 * Loads the books recommended to the same audience, for the end of a book.
 */
public class ComicEndPresenter extends ComicBasePresenter<ComicListView<List<ComicBook>>> {

    public void loadRecommend(String audience) {
        request(Network.getComicApi().getPushBookList(audience), new Action1<ApiResultListModel<ComicBook>>() {
            @Override
            public void call(ApiResultListModel<ComicBook> result) {
                List<ComicBook> books = result.getData().getItems();
                // Null and empty both go to onEmpty, so onRecommendLoaded always receives at least
                // one book.
                if (books == null || books.isEmpty()) {
                    mView.onEmpty();
                } else {
                    mView.onRecommendLoaded(books);
                }
            }
        });
    }

    @Override
    protected void onFailure(String message) {
        mView.onError(message);
    }
}
