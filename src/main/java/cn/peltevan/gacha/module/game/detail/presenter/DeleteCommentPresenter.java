/*
 * Deletes a game comment through the game API and reports the outcome on the main thread. When the
 * response code is 200 it shows a success toast and posts a DeleteGameCommmentEvent on the default
 * EventBus. Any other code shows a failure toast, and a failed request shows the message that
 * ErrorHandler derives from the error.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.module.game.event.DeleteGameCommmentEvent;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.ErrorHandler;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteCommentPresenter {
    /**
     * Static and stateless: it needs only the comment's game id and comment id, and it sends its
     * result out through toasts and the event bus rather than a return value.
     */
    public static void delete(GameComment comment) {
        ApiService.getApi(GameApi.class)
                .deleteGameComment(comment.getGameId(), comment.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultModel<String>>() {
                    @Override
                    public void onNext(ApiResultModel<String> model) {
                        // Only code 200 counts as success; any other code shows the failure toast
                        // and posts no event, so listeners hear of a deletion only when the server
                        // confirms it.
                        if (model.getCode() == 200) {
                            NewToast.show("删除成功", true);
                            EventBus.getDefault().post(new DeleteGameCommmentEvent(model.getData()));
                        } else {
                            NewToast.show("删除失败", false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and then the user sees a
                        // toast built from the throwable.
                        super.onError(e);
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                    }
                });
    }
}
