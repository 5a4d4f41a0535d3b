package cn.peltevan.gacha.module.self.collect.article.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFavoriteArticlesPresenter {
  private CollectArticlesView mView;
  private Subscription mSubscription;

  public MyFavoriteArticlesPresenter(CollectArticlesView view) {
    mView = view;
  }

  /**
   * Only the items list reaches the view, with page passed back unchanged. A failure, or an answer
   * without data, is shown by the base handling and then reported to the view with its page.
   */
  public void getMyFavoriteArticles(final int page) {
    mSubscription = ApiService.getApi(UserApi.class)
        .getColletArticles(page)
        .map(model -> model.getData().getItems())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<Article>>() {
          @Override
          public void onNext(List<Article> articles) {
            mView.onGetArticles(page, articles);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            mView.onGetArticlesFailed(page);
          }
        });
  }

  public void detach() {
    // Cancel the request before dropping the view, so a late page is never delivered to a null
    // mView.
    if (mSubscription != null) {
      mSubscription.unsubscribe();
      mSubscription = null;
    }
    this.mView = null;
  }

  public interface CollectArticlesView {

    void onGetArticles(int page, List<Article> articles);

    void onGetArticlesFailed(int page);
  }
}
