/*
 * Fetches one page of a category's articles on the IO scheduler and delivers only the item list to
 * the view on the Android main thread. It passes the caller's sinceId back, so the view can tell a
 * refresh from a next page. detach unsubscribes the stored request and drops the view.
 */
package cn.peltevan.gacha.module.article.category.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryArticlePresenter {
  public interface CategoryArticleView {
    void onGetArticles(long localId, List<Article> list);
  }

  private Subscription mSubscription;
  private CategoryArticleView mView;

  public CategoryArticlePresenter(CategoryArticleView view) {
    mView = view;
  }

  /**
   * Each call replaces the stored subscription with the new request's.
   */
  public void getArticles(long sinceId, String categoryId) {
    mSubscription = ApiService.getApi(ArticleApi.class)
        .getArticles(sinceId, categoryId)
        .map(model -> model.getData().getItems())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<Article>>() {
          // mView is checked because detach may have cleared it before the result arrives.
          @Override public void onNext(List<Article> articles) {
            if (mView != null) {
              mView.onGetArticles(sinceId, articles);
            }
          }
        });
  }

  public void detach() {
    if (mSubscription != null) {
      mSubscription.unsubscribe();
      mSubscription = null;
    }
    // With the view cleared, any result still delivered to onNext is ignored.
    mView = null;
  }
}
