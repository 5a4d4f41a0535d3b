/*
 * Sends the selected collected-article ids to the user API's delete call on the io scheduler and
 * reports the outcome to the view on the main thread. detach cancels the pending request and drops
 * the view, so it belongs where the view goes away.
 */
package cn.peltevan.gacha.module.self.collect.article.presenter;

import cn.peltevan.common.model.DeleteCollect;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 删除收藏文章逻辑处理器
 */

public class DeleteArticlesPresenter {
  private DeleteArticleView mView;
  private Subscription mSubscription;

  public DeleteArticlesPresenter(DeleteArticleView view) {
    mView = view;
  }

  public void deleteArticles(List<String> selectIds) {
    DeleteCollect body = new DeleteCollect(selectIds);
    mSubscription = ApiService.getApi(UserApi.class)
        .deleteColletArticles(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ApiResultModel<Object>>() {
          @Override
          public void onNext(ApiResultModel<Object> result) {
            // Only code 200 counts as success, and the same id list that was sent is handed back
            // to the view; any other code, or an error, ends in onDeleteFailed.
            if (result.getCode() == 200) {
              mView.onDeleteSuccess(selectIds);
            } else {
              mView.onDeleteFailed();
            }
          }

          @Override
          public void onError(Throwable e) {
            // The base error handling runs first, then the view is told.
            super.onError(e);
            mView.onDeleteFailed();
          }
        });
  }

  public void detach() {
    if (mSubscription != null) {
      mSubscription.unsubscribe();
      mSubscription = null;
    }
    this.mView = null;
  }

  public interface DeleteArticleView {

    void onDeleteSuccess(List<String> articleIds);

    void onDeleteFailed();
  }
}
