package cn.peltevan.gacha.module.comic.presenter;

import android.util.Log;

import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.mvp.BaseListPresenter;
import cn.peltevan.gacha.mvp.view.ComicListParams;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A comic list screen's books, loaded a page at a time: books (also data) holds every book so far and
 * page the last page asked for. The first page ends in onLoadComplete, a further page in onLoadFailed
 * (onLoadEmpty when it came empty), a failure in onLoadError.
 */
public abstract class ComicBookListPresenter extends BaseListPresenter<List<ComicBook>, ComicListParams> {
    protected static final String PAGE_COUNT = "20";

    public List<ComicBook> books = new ArrayList<>();
    public int page;

    protected void fetch(Observable<ApiResultListModel<ComicBook>> call, final boolean refreshing, int page) {
        this.page = page;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResultListModel<ComicBook>>() {
                    @Override
                    public void call(ApiResultListModel<ComicBook> result) {
                        onPage(result.getData(), refreshing);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Log.e(getClass().getSimpleName(), e.toString(), e);
                        if (view != null) view.onLoadError("加载数据失败");
                    }
                });
    }

    private void onPage(ApiListModel<ComicBook> list, boolean refreshing) {
        List<ComicBook> items = list == null ? null : list.getItems();
        if (refreshing) books.clear();
        if (items != null) books.addAll(items);
        data = books;
        pageInfo = list == null ? null : list.getPaginator();
        if (view == null) return;
        if (refreshing) {
            view.onLoadComplete();
        } else if (items == null || items.isEmpty()) {
            view.onLoadEmpty();
        } else {
            view.onLoadFailed();
        }
    }
}
