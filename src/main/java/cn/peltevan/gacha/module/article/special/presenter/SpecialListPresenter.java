/*
 * Loads one page of specials at a time for a list screen. The request runs on the IO scheduler,
 * and the result is delivered to a SpecialListView on the main thread. detach cancels the request
 * and releases the view.
 */
package cn.peltevan.gacha.module.article.special.presenter;

import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialListPresenter {
    private SpecialListView mView;
    /**
     * Holds only the latest request; each getSpecialList call replaces it, so detach cancels just
     * that one.
     */
    private Subscription mSubscription;

    public SpecialListPresenter(SpecialListView view) {
        mView = view;
    }

    public void getSpecialList(final int page) {
        mSubscription = ApiService.getApi(ArticleApi.class)
                .getSpecialList(page)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ArticleSpecial>>() {
                    @Override
                    public void onNext(List<ArticleSpecial> specials) {
                        if (mView != null) {
                            // The page number is echoed back so the view can tell which page the
                            // list belongs to.
                            mView.onGetSpecials(specials, page);
                        }
                    }
                });
    }

    public void detach() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        mView = null;
    }

    public interface SpecialListView {
        void onGetSpecials(List<ArticleSpecial> specials, int page);
    }
}
