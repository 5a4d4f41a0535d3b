package cn.peltevan.gacha.module.comic.presenter;

import android.util.Log;

import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A list of books loaded a page at a time for a list fragment: a page pulled down ends in
 * refreshComplete, a further page in loadMoreComplete, a failure in onError.
 */
public abstract class ComicPageListPresenter extends BaseListPresenter<List<ComicBook>, BaseListView> {

    /** Keeps the page that came; called before the view hears of it. */
    protected abstract void onPage(ApiListModel<ComicBook> page, boolean isPullDown);

    protected void fetchPage(Observable<ApiResultListModel<ComicBook>> call, final boolean isPullDown) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<ComicBook>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(getClass().getSimpleName(), e.toString(), e);
                        if (mView != null) mView.onError("加载数据失败");
                    }

                    @Override
                    public void onNext(ApiResultListModel<ComicBook> result) {
                        onPage(result.getData(), isPullDown);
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
