/*
 * Loads picked articles from the article API for a PickView on an IO thread and delivers them on
 * the main thread. getPickArticles fetches the first batch and records its ids as a comma-joined
 * string. getMore sends that string with each page request, so the ids from the first batch are
 * passed along with every later request. detach cancels both requests and drops the view.
 */
package cn.peltevan.gacha.module.article.pick.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickArticlePresenter {
    private PickView mView;
    private String filterIds;
    private Subscription mSubFresh;
    private Subscription mSubMore;

    public PickArticlePresenter(PickView view) {
        this.mView = view;
    }

    public void getPickArticles() {
        // A page request still running would add old results after the new first batch, so it is
        // cancelled first.
        if (mSubMore != null) {
            mSubMore.unsubscribe();
            mSubMore = null;
        }
        mSubFresh = ApiService.getApi(ArticleApi.class)
                .getPickArticles()
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Article>>() {
                    @Override
                    public void onNext(List<Article> articles) {
                        // Ids are saved before the view is told, because the view may call getMore
                        // at once when the batch is short.
                        saveIdsForBelowRequest(articles);
                        mView.onGetPickArticles(articles);
                    }
                });
    }

    /**
     * Joins article ids with commas and no trailing comma; ids 3, 7, 9 give "3,7,9".
     */
    private void saveIdsForBelowRequest(List<Article> articles) {
        StringBuilder sb = new StringBuilder();
        int size = articles.size();
        for (int i = 0; i < size; i++) {
            Article article = articles.get(i);
            sb.append(article.getArticleId());
            if (i != size - 1) {
                sb.append(",");
            }
        }

        filterIds = sb.toString();
    }

    /**
     * Sends whatever filterIds holds when the call is made; it is null until a first batch has
     * arrived.
     */
    public void getMore(int page) {
        mSubMore = ApiService.getApi(ArticleApi.class)
                .getOtherPickArticles(page, filterIds)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Article>>() {
                    @Override
                    public void onNext(List<Article> articles) {
                        // The view may have detached while the request was in flight.
                        if (mView != null) {
                            mView.onGetMoreArticles(articles);
                        }
                    }
                });
    }

    public void detach() {
        if (mSubFresh != null) {
            mSubFresh.unsubscribe();
            mSubFresh = null;
        }
        if (mSubMore != null) {
            mSubMore.unsubscribe();
            mSubMore = null;
        }
        mView = null;
    }

    public interface PickView {
        void onGetPickArticles(List<Article> articles);

        void onGetMoreArticles(List<Article> articles);
    }
}
