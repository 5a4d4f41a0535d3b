package cn.peltevan.gacha.module.comic.favorite.presenter;

import android.util.Log;

import cn.peltevan.common.model.ComicDeleteCollect;
import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.mvp.view.ComicFavoriteView;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's bookshelf, a page at a time: dataList holds every book loaded so far, pageData the last
 * page's list with its paginator. Deleting books asks the shelf to load again.
 */
public class ComicFavoritePresenter extends BaseListPresenter<List<ComicBook>, BaseListView> {
    public List<ComicBook> dataList;
    public ApiListModel<ComicBook> pageData;

    @Override
    public void fetchData(final boolean isPullDown, int page) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = Network.getComicApi().getFavoritesList("yes", String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<ComicBook>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ComicFavoritePresenter", e.toString(), e);
                        if (mView != null) mView.onError("加载数据失败");
                    }

                    @Override
                    public void onNext(ApiResultListModel<ComicBook> result) {
                        pageData = result.getData();
                        if (isPullDown || dataList == null) {
                            dataList = new ArrayList<>();
                        }
                        if (pageData != null && pageData.getItems() != null) {
                            dataList.addAll(pageData.getItems());
                        }
                        if (mView == null) return;
                        if (isPullDown) {
                            mView.refreshComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                    }
                });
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
                        if (mView != null) mView.onError("删除失败");
                    }

                    @Override
                    public void onNext(ApiResultModel<Object> result) {
                        if (mView instanceof ComicFavoriteView) {
                            ((ComicFavoriteView) mView).onRetry();
                        }
                    }
                });
    }
}
