/*
 * Sends favorite and unfavorite requests for an article through UserApi and reports each outcome
 * to the FavoriteArticleView as a boolean. A request counts as successful only when the response
 * code is 200. Any other code, or an error, reports false. The latest subscription of each kind is
 * stored, so detach can cancel both and clear the view.
 */
package cn.peltevan.gacha.module.article.detail.presenter;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.network.BaseObserver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoriteArticlePresenter {

  private FavoriteArticleView mView;

  /**
   * mFavoriteSub tracks favorite requests and mUnfavoriteSub unfavorite requests. Each holds only
   * the most recent call.
   */
  private Subscription mFavoriteSub;
  private Subscription mUnfavoriteSub;


  public FavoriteArticlePresenter(FavoriteArticleView view) {
    mView = view;
  }

  public void favoriteArticle(long articleId) {
        // The whole ApiResultModel is kept rather than mapped to its data, so that onNext can read
        // its code.
        mFavoriteSub = ApiService.getApi(UserApi.class)
            .favoriteArticle(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<ApiResultModel<Long>>() {
        @Override
        public void onError(Throwable e) {
          // The shared error handling in BaseObserver runs first, and then the view is told the
          // request failed.
          super.onError(e);
          mView.onFavoriteResult(false);
        }

        @Override
        public void onNext(ApiResultModel<Long> model) {
          // Only code 200 means success. A response delivered with any other code, for example
          // 500, reports false.
          if (model.getCode() == 200) {
            mView.onFavoriteResult(true);
          }else{
            mView.onFavoriteResult(false);
          }
        }
      });
  }

  public void unFavoriteArticle(long articleId) {
    mUnfavoriteSub = ApiService.getApi(UserApi.class)
        .unFavoriteArticle(articleId + "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ApiResultModel<Object>>() {
      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // Unfavorite failures mirror the favorite path: an error or a non-200 code both report
        // false.
        mView.onUnfavoriteResult(false);
      }

      @Override
      public void onNext(ApiResultModel<Object> model) {
        if (model.getCode() == 200) {
          mView.onUnfavoriteResult(true);
        }else{
          mView.onUnfavoriteResult(false);
        }
      }
    });
  }

  /**
   * 取消和销毁订阅
   */
  public void detach() {
    // Each subscription is cancelled and nulled separately, because either one may never have been
    // started.
    if (mFavoriteSub != null) {
      mFavoriteSub.unsubscribe();
      mFavoriteSub = null;
    }

    if (mUnfavoriteSub != null) {
      mUnfavoriteSub.unsubscribe();
      mUnfavoriteSub = null;
    }
    mView = null;
  }

  public interface FavoriteArticleView {
    void onFavoriteResult(boolean result);

    void onUnfavoriteResult(boolean result);
  }

}
