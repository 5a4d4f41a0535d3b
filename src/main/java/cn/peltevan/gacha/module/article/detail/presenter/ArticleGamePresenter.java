/*
 * Requests the games related to an article, unwraps the response data and gives the list to the
 * ArticleGameView on the main thread.
 */
package cn.peltevan.gacha.module.article.detail.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleGamePresenter {
  private ArticleGameView mView;

  public ArticleGamePresenter(ArticleGameView view){
    mView=view;
  }

  /**
   * Takes a boxed Long, unlike the primitive ids used by the other presenters.
   */
  public void getRelateGames(Long articleId){
    ApiService.getApi(ArticleApi.class)
        .getRelateGames(articleId)
        .map(ApiResultModel::getData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<Game>>() {
          @Override
          public void onNext(List<Game> games) {
            // The list is forwarded without a null check, so the view must accept null data.
            mView.onGetRelateGames(games);
          }
        });
  }


  public interface ArticleGameView {

    void onGetRelateGames(List<Game> games);
  }
}
