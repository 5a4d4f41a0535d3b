package cn.peltevan.gacha.module.article.gamerelate.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches one page of game-related articles. It hands the view the requested page number along
 * with the items, so the view can tell a refresh from an append; a failure is shown by the base
 * handling and then reported to the view with its page.
 */
public class GameRelateArticlePresenter {
    public interface ArticlesView{
        void onGetArticles(List<Article> articles, int page);

        void onGetArticlesFailed(int page);
    }
    private Subscription mSubscription;
    private ArticlesView mView;

    public GameRelateArticlePresenter(ArticlesView view) {
        mView = view;
    }

    public void getRelateArticles(long gameId, int page) {
        // Each call replaces mSubscription, so detach cancels only the most recent request.
        mSubscription = ApiService.getApi(ArticleApi.class).getGameRelateArticle(gameId, page)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Article>>() {
                    @Override
                    public void onNext(List<Article> articles) {
                        if (mView != null) {
                            mView.onGetArticles(articles, page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.onGetArticlesFailed(page);
                        }
                    }
                });
    }

    /**
     * Cancels the latest request and drops the view reference.
     */
    public void detach() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        mView = null;
    }
}
