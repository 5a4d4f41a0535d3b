/*
 * Loads one page of comment notifications for a given type and reports the result to a Callback.
 * reqData asks the API for up to LIMIT_DEFAULT items after sinceId. It passes the type back with
 * the result or the failure, so the caller can tell which list the response belongs to.
 */
package cn.peltevan.gacha.module.self.notification;

import cn.peltevan.common.model.CommentNotify;
import cn.peltevan.gacha.impl.UserApiImpl;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

public class PassiveCommentPresenter {

    private static final int LIMIT_DEFAULT=20;

    public interface Callback {
        void onSuccess(int type, List<CommentNotify> commentNotifyList, boolean isLoadMore);

        void onFailure(int type);
    }

    private Callback mCallback;

    public PassiveCommentPresenter(Callback callback) {
        mCallback = callback;
    }

    public void reqData(final int type, final long sinceId) {

        UserApiImpl.getCommentToMe(type, sinceId,LIMIT_DEFAULT, new BaseObserver<List<CommentNotify>>() {
            @Override
            public void onNext(List<CommentNotify> commentNotifyList) {
                // A nonzero sinceId means a following page, which the caller appends rather than
                // replacing.
                mCallback.onSuccess(type, commentNotifyList, sinceId != 0);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the caller is told of the
                // failure.
                super.onError(e);
                mCallback.onFailure(type);
            }
        });
    }
}
