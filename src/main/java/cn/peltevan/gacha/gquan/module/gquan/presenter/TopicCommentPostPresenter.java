/*
 * Posts a comment on a forum topic through QuanziApi and hands the created Comment back to a view.
 * postComment builds one Rx chain: the request is subscribed on the io scheduler, map strips the
 * ApiResultModel envelope down to its data, and onNext is delivered on the Android main thread to
 * the view stored at construction. Only onNext is overridden here; the other callbacks come from
 * BaseViewObserver, which is given the same view.
 */
package cn.peltevan.gacha.gquan.module.gquan.presenter;

import cn.peltevan.common.base.IView;
import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.TopicCommentPostBean;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.network.BaseViewObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TopicCommentPostPresenter {
    public interface TopicCommentPostView extends IView {
        void onCommentSuccess(Comment comment);
    }

    private TopicCommentPostView mView;

    public TopicCommentPostPresenter(TopicCommentPostView view){
        this.mView = view;
    }

    public void postComment(long forumId, long topicId, TopicCommentPostBean topicCommentPostBean) {
        QuanziApi api = ApiService.getApi(QuanziApi.class);
        // The ids go straight into the request path and body. The Subscription returned by
        // subscribe is not kept.
        api.postTopicComment2(forumId,topicId, topicCommentPostBean)
                .map(new Func1<ApiResultModel<Comment>, Comment>() {
                    @Override
                    public Comment call(ApiResultModel<Comment> commentApiResultModel) {
                        // Only the payload travels on, so onNext sees just the Comment and never
                        // the envelope's other fields.
                        return commentApiResultModel.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewObserver<Comment>(mView) {
                    @Override
                    public void onNext(Comment comment) {
                        // Runs on the main thread because of observeOn, so the view may update
                        // widgets directly.
                        mView.onCommentSuccess(comment);
                    }
                });
    }
}
