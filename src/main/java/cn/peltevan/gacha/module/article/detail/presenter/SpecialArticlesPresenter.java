/*
 * Loads the articles of a special through one shared request chain. One path returns a plain page;
 * the other returns up to three latest articles, leaving out the one being read. Both paths
 * deliver to onGetArticles, so the view cannot tell which call produced a list.
 */
package cn.peltevan.gacha.module.article.detail.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SpecialArticlesPresenter {

  private SpecialArticlesView mView;

  public SpecialArticlesPresenter(SpecialArticlesView view) {
    mView = view;
  }

  /**
   * sinceId and limit go straight to the API, and the whole returned list is delivered.
   */
  public void getSpecialArticles(String specialId, long sinceId, int limit) {
    reqSpecialArticles(specialId, sinceId, limit).subscribe(new BaseObserver<List<Article>>() {
      @Override
      public void onNext(List<Article> articles) {
        mView.onGetArticles(articles);
      }
    });
  }

  public void getLatest3Articles(long id, String specialId) {
    // It asks for four items so that three can remain after the current article is filtered out.
    reqSpecialArticles(specialId, 0, 4)
        .map(new Func1<List<Article>, List<Article>>() {
          @Override
          public List<Article> call(List<Article> articles) {
            // This caps the list at four if the server returns more. subList is a view over the
            // original list, so the removals below change that backing list too.
            if (articles.size() >= 4) {
              articles = articles.subList(0, 4);
            }

            // Drops every entry whose id matches the article on screen. For example, ids 9, 7, 5,
            // 3 with id 7 leave 9, 5, 3.
            Iterator<Article> iterator = articles.iterator();
            while (iterator.hasNext()) {
              Article article = iterator.next();
              if (article.getArticleId() == id) {
                iterator.remove();
              }
            }

            // Four items remain only when the current article was absent, and then the last one is
            // dropped. For example, ids 9, 7, 5, 3 with id 2 give 9, 7, 5.
            if (articles.size() == 4) {
              articles.remove(3);
            }

            return articles;
          }
        }).subscribe(new BaseObserver<List<Article>>() {
          @Override
          public void onNext(List<Article> articles) {
            mView.onGetArticles(articles);
          }
        });
  }


  private Observable<List<Article>> reqSpecialArticles(String specialId, long sinceId, int limit) {
    return ApiService.getApi(ArticleApi.class)
        .getArticlesOfSpecial(specialId, sinceId, limit)
        .map(new Func1<ApiResultList<Article>, List<Article>>() {
          @Override
          public List<Article> call(ApiResultList<Article> model) {
            // A null data field throws at this point, and the exception reaches the observer's
            // onError instead of onNext.
            return model.getData().getItems();
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public interface SpecialArticlesView {
    void onGetArticles(List<Article> articles);
  }

}
