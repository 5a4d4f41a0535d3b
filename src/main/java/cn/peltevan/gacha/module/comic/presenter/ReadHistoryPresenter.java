package cn.peltevan.gacha.module.comic.presenter;

import android.util.Log;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.module.comic.presenter.view.ComicHistoryView;
import cn.peltevan.gacha.network.Network;

import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * Stores where the user stopped reading (the book's bookmark). The reader reports it while closing,
 * after its presenters are released, so the request does not depend on the view.
 */
public class ReadHistoryPresenter extends ComicBasePresenter<ComicHistoryView> {

    public void reportHistory(String bookId, String chapterId, String page) {
        Network.getComicApi().addBookMask(bookId, chapterId, page)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApiResultModel<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ReadHistoryPresenter", e.toString(), e);
                    }

                    @Override
                    public void onNext(ApiResultModel<Object> result) {
                    }
                });
    }
}
