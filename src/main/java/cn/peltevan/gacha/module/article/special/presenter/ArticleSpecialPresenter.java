/*
 * Fetches an ArticleSpecial and pages of its articles from ArticleApi, then passes the results to
 * an ArticleSpecialDetailView. Both requests run on the IO scheduler and deliver on the Android
 * main thread. Each subscription goes into one CompositeSubscription, so detach can cancel
 * everything still in flight before it drops the view.
 */
package cn.peltevan.gacha.module.article.special.presenter;

import android.util.Log;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ArticleSpecialPresenter {

    private ArticleSpecialDetailView mView;
    /**
     * Collects the subscription of every request. Once detach unsubscribes it, RxJava unsubscribes
     * any later addition at once, so a detached presenter can start no new requests.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public ArticleSpecialPresenter(ArticleSpecialDetailView view) {
        mView = view;
    }

    /**
     * Requests up to 15 articles after sinceId and unwraps the response to its item list. It hands
     * sinceId back with the list so the view knows which request the page answers. Failures are
     * left to BaseObserver.
     */
    public void getArticles(String specialId, long sinceId) {
        mSubscriptions.add(ApiService.getApi(ArticleApi.class)
                .getArticlesOfSpecial(specialId, sinceId, 15)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Article>>() {
                    @Override
                    public void onNext(List<Article> articles) {
                        mView.onGetArticles(sinceId, articles);
                    }
                }));
    }

    public void getArticleApecial(String specialId) {
        mSubscriptions.add(ApiService.getApi(ArticleApi.class)
                .getArticleSpecial(specialId)
                .map(model -> model.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArticleSpecial>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Unlike getArticles, this uses a plain Observer, so a failure reaches the
                    // view through onError.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("tag", "result:" + e.getMessage());
                        mView.onError();
                    }

                    @Override
                    public void onNext(ArticleSpecial special) {
                        mView.onGetArticleSpecial(special);
                    }
                }));

    }

    /**
     * Cancels the pending requests first, so no callback arrives after the view reference is
     * cleared.
     */
    public void detach() {
        mSubscriptions.unsubscribe();
        mView = null;
    }

    public interface ArticleSpecialDetailView {
        void onGetArticles(long sinceId, List<Article> articles);

        void onGetArticleSpecial(ArticleSpecial special);

        void onError();
    }
}
