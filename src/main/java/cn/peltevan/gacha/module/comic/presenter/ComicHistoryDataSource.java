package cn.peltevan.gacha.module.comic.presenter;

import android.util.Log;

import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The books the user has read, a page at a time (the books with a bookmark). dataList holds the page
 * loaded last; hasMore is false once a page comes back short.
 */
public class ComicHistoryDataSource extends BaseListPresenter<List<ComicBook>, BaseListView> {
    public List<ComicBook> dataList;
    public boolean hasMore;

    @Override
    public void fetchData(final boolean isPullDown, int page) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = Network.getComicApi().getBookmarked(String.valueOf(page), String.valueOf(PAGE_COUNT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<ComicBook>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ComicHistoryDataSource", e.toString(), e);
                        if (mView != null) mView.onError("加载数据失败");
                    }

                    @Override
                    public void onNext(ApiResultListModel<ComicBook> result) {
                        dataList = result.getData().getItems();
                        hasMore = dataList != null && dataList.size() >= PAGE_COUNT;
                        if (mView == null) return;
                        if (isPullDown) {
                            mView.refreshComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                    }
                });
    }
}
