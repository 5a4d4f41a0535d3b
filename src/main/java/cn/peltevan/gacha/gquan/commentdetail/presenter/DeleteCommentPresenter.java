/*
 * Deletes one comment through QuanziApi and tells the view only when the server answers code 200.
 * The request runs on the io scheduler, and results come back on the main thread. So the view
 * callback and the error toast run on the UI thread.
 */
package cn.peltevan.gacha.gquan.commentdetail.presenter;

import android.support.annotation.NonNull;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.ErrorHandler;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteCommentPresenter {
  private DeleteCommentView mView;

  public DeleteCommentPresenter(@NonNull DeleteCommentView deleteCommentView) {
    mView = deleteCommentView;
  }

  /**
   * The comment's forum, topic and comment ids together name what to delete. The Subscription is
   * not kept, so this presenter cannot cancel the request.
   */
  public void deleteComment(Comment comment) {
    ApiService.getApi(QuanziApi.class)
        .deleteComment(comment.getForumId(), comment.getTopicId(), comment.getCommentId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ApiResultModel<Boolean>>() {
          // Shows the message ErrorHandler derives from the failure; the view is not told.
          @Override public void onError(Throwable e) {
            super.onError(e);
            NewToast.show(ErrorHandler.getErrorMessage(e), false);
          }

          @Override public void onNext(ApiResultModel<Boolean> booleanApiResultModel) {
            super.onNext(booleanApiResultModel);
            // Any other code, even on a successful HTTP response, is ignored silently.
            if (booleanApiResultModel.getCode() == 200) {
              mView.onDeletCommentSuccess();
            }
          }
        });
  }

  public interface DeleteCommentView {
    void onDeletCommentSuccess();
  }
}
