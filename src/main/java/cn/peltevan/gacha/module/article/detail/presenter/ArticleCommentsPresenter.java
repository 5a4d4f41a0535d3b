/*
 * Loads one page of an article's comments from ArticleApi and hands the list to an
 * ArticleCommentsView. The request runs on the io scheduler, and the result is delivered on the
 * main thread. The response is unwrapped to its item list. The page number passed in is given back
 * unchanged alongside the comments.
 */
package cn.peltevan.gacha.module.article.detail.presenter;

import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * PROJECT: gacha_android
 * PACKAGE: cn.peltevan.gacha.module.article.detail.presenter
 * DESCRIPTION:资讯评论
 */

public class ArticleCommentsPresenter {
  private ArticleCommentsView mView;
  /**
   * The page size sent with every request stays 15, since nothing here changes it.
   */
  private int count = 15;

  public ArticleCommentsPresenter(ArticleCommentsView view) {
    mView = view;
  }

  /**
   * 获取资讯评论
   *
   * @param articleId
   */
  public void getComments(long articleId, int page) {
    ApiService.getApi(ArticleApi.class)
        .getArticleComments(articleId, page, count)
        .map(model -> model.getData().getItems())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<ArticleComment>>() {
          @Override
          public void onNext(List<ArticleComment> articleComments) {
            // A null item list gives no callback at all, while an empty list is still delivered.
            if (articleComments != null) {
              mView.onGetComments(articleComments, page);
            }
          }
        });
  }

  public interface ArticleCommentsView {
    void onGetComments(List<ArticleComment> comments, int page);
  }
}
