/*
 * Searches the comic books by the keyword given and hands the matching books to the view.
 */
package cn.peltevan.gacha.module.comic.commend.presenter;

import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.presenter.ComicBasePresenter;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.functions.Action1;

/**
 * Finds the books whose title or author matches the words typed.
 */
public class ComicSearchPresenter extends ComicBasePresenter<ComicSearchPresenter.SearchView> {

    public interface SearchView {
        void showBooks(List<ComicBook> books);
    }

    public void search(String keyword) {
        // The keyword goes to the API unchanged; the request and its result are handled through
        // ComicBasePresenter's request().
        request(Network.getComicApi().getSearchComicBooks(keyword), new Action1<ApiResultListModel<ComicBook>>() {
            @Override
            public void call(ApiResultListModel<ComicBook> result) {
                // Hands the items of the response's data to the view.
                mView.showBooks(result.getData().getItems());
            }
        });
    }
}
