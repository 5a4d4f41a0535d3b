/*
 * Builds on ComicPageListPresenter: fetchData requests one favorites page through the base class's
 * fetchPage, and onPage folds a page into dataList, starting a new list on a pull-down or first
 * load and appending otherwise. deleteCollect sends the request on an io thread and handles the
 * answer on the main thread.
 */
package cn.peltevan.gacha.module.comic.favorite.presenter;

import cn.peltevan.common.model.ComicDeleteCollect;
import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.mvp.view.ComicFavoriteView;
import cn.peltevan.gacha.module.comic.presenter.ComicPageListPresenter;
import cn.peltevan.gacha.network.Network;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's bookshelf, a page at a time: dataList holds every book loaded so far, pageData the last
 * page's list with its paginator. Deleting books asks the shelf to load again.
 */
public class ComicFavoritePresenter extends ComicPageListPresenter {
    public List<ComicBook> dataList;
    public ApiListModel<ComicBook> pageData;

    @Override
    public void fetchData(boolean isPullDown, int page) {
        fetchPage(Network.getComicApi().getFavoritesList("yes", String.valueOf(page)), isPullDown);
    }

    @Override
    protected void onPage(ApiListModel<ComicBook> page, boolean isPullDown) {
        pageData = page;
        // A null dataList also starts a new list, so a first page that is not a pull-down does not
        // throw.
        if (isPullDown || dataList == null) {
            dataList = new ArrayList<>();
        }
        // A null page or item list leaves dataList as it was, or empty after a pull-down, while
        // pageData still takes the null or empty page.
        if (page != null && page.getItems() != null) {
            dataList.addAll(page.getItems());
        }
    }

    public void deleteCollect(ComicDeleteCollect books) {
        Network.getComicApi().cancelFavoriteBook(books)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // mView may be null once the view is detached, so it is checked before
                        // use; the message reads "delete failed".
                        if (mView != null) mView.onError("删除失败");
                    }

                    @Override
                    public void onNext(ApiResultModel<Object> result) {
                        // Only a ComicFavoriteView can retry; instanceof is false for null, so a
                        // detached view is skipped.
                        if (mView instanceof ComicFavoriteView) {
                            ((ComicFavoriteView) mView).onRetry();
                        }
                    }
                });
    }
}
