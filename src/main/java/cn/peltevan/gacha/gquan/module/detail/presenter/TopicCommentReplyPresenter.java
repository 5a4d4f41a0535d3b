package cn.peltevan.gacha.gquan.module.detail.presenter;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.TopicCommentPostBean;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.network.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicCommentReplyPresenter {

    public interface TopicCommentReplyView {
        void onReplySuccess(Comment comment);

        void onError(Throwable e);
    }

    private TopicCommentReplyView mView;

    public TopicCommentReplyPresenter(TopicCommentReplyView view) {
        mView = view;
    }

    /**
     * The request runs on the io scheduler and the callbacks run on the main thread. The
     * subscription is not kept, so it cannot be cancelled, and mView stays referenced until the
     * request finishes.
     */
    public void postReply(long forumId, long topicId, long commentId, TopicCommentPostBean bean) {
        // Only the Comment inside the result wrapper reaches the view. mView is called without a
        // null check.
        ApiService.getApi(QuanziApi.class).postTopicCommentReply(forumId, topicId, commentId, bean)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Comment>() {
                    @Override
                    public void onNext(Comment comment) {
                        mView.onReplySuccess(comment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                    }
                });
    }
}
