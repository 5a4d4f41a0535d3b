package cn.peltevan.gacha.gquan.module.detail.presenter;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.TopicCommentPostBean;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.network.BaseObserver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicCommentReplyPresenter {

    public interface TopicCommentReplyView {
        void onReplySuccess(Comment comment);

        void onError(Throwable e);
    }

    private TopicCommentReplyView mView;

    private Subscription mSubscription;

    public TopicCommentReplyPresenter(TopicCommentReplyView view) {
        mView = view;
    }

    public void detachView() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        mView = null;
    }

    /**
     * The request runs on the io scheduler and the callbacks run on the main thread. The
     * subscription is kept so that detachView() can cancel it and release mView.
     */
    public void postReply(long forumId, long topicId, long commentId, TopicCommentPostBean bean) {
        // Only the Comment inside a result of code 200 reaches the view; any other code reaches
        // it as an error. mView is checked for null before it is called.
        mSubscription = ApiService.getApi(QuanziApi.class).postTopicCommentReply(forumId, topicId, commentId, bean)
                .map(result -> {
                    if (result.getCode() != 200) {
                        throw new IllegalStateException("postTopicCommentReply code " + result.getCode());
                    }
                    return result.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Comment>() {
                    @Override
                    public void onNext(Comment comment) {
                        if (mView != null) {
                            mView.onReplySuccess(comment);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }
                });
    }
}
