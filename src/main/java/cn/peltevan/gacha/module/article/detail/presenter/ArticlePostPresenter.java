/*
 * Publishes a text comment on an article and hands the created comment back to the ArticlePostView
 * on the main thread. The request goes out on the io scheduler. Only the response's data part
 * reaches onNext.
 */
package cn.peltevan.gacha.module.article.detail.presenter;

import cn.peltevan.common.base.IView;
import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.network.BaseViewObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticlePostPresenter {

  private ArticlePostView mView;

  public ArticlePostPresenter(ArticlePostView view) {
    mView = view;
  }

  /**
   * Posts textContent as the article comment. BaseViewObserver is built with the view. A null returned
   * comment gives no callback.
   */
  public void postComment(long articleId, String textContent) {
    ApiService.getApi(ArticleApi.class)
        .publishArticleComment(articleId, textContent)
        .map(ApiResultModel::getData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseViewObserver<ArticleComment>(mView) {
          @Override
          public void onNext(ArticleComment comment) {
            if(comment != null){
              mView.onPostSuccess(comment);
            }
          }
        });
  }


  /**
   * Extends IView because postComment builds its BaseViewObserver with this view.
   */
  public interface ArticlePostView extends IView{
    void onPostSuccess(ArticleComment comment);
  }

}
