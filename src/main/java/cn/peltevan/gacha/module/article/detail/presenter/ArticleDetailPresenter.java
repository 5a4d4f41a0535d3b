/*
 * Fetches one article by id, unwraps the ApiResultModel to its data, and passes it to the
 * ArticleView on the main thread. The running request is stored so that detach can cancel it and
 * drop the view.
 */
package cn.peltevan.gacha.module.article.detail.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.network.BaseObserver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleDetailPresenter {

  private ArticleView mView;

  /**
   * Holds only the latest request. A second getArticle call overwrites it without cancelling the
   * first.
   */
  private Subscription mSubscription;

  public ArticleDetailPresenter(ArticleView view) {
    mView = view;
  }

  public void getArticle(long articleId) {
    mSubscription = ApiService.getApi(ArticleApi.class)
        .getArticle(articleId)
        .map(((ApiResultModel::getData)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<Article>() {
          @Override
          public void onNext(Article article) {
            // The unwrapped data is passed on without a null check.
            mView.onGetArticle(article);
          }
        });
  }

  public void detach() {
    if (mSubscription != null) {
      mSubscription.unsubscribe();
      mSubscription = null;
    }

    // After detach the view is null, so getArticle must not be called again on this presenter.
    mView = null;
  }

  public interface ArticleView {
    void onGetArticle(Article article);
  }

}
