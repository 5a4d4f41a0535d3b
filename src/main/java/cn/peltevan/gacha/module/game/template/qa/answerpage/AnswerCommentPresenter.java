/*
 * Requests an answer's comments page by page and posts new comments, reporting each result to an
 * AnswerCommentView. Both calls run the network request on the io scheduler and unwrap the API
 * envelope to its payload. They deliver to the view on the Android main thread, so the view
 * methods can touch UI directly.
 */
package cn.peltevan.gacha.module.game.template.qa.answerpage;

import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameQAApi;
import cn.peltevan.gacha.api.model.game.template.qa.AnswerComment;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AnswerCommentPresenter {
    /**
     * Receives every result; set once in the constructor.
     */
    private AnswerCommentView mView;
    public AnswerCommentPresenter(AnswerCommentView view){
        this.mView = view;
    }

    /**
     * Contract for the screen: page results come with their page number, so the screen can tell a
     * first load from an append.
     */
    public interface AnswerCommentView{
        void onGetAnswerComments(List<AnswerComment>  answerComments, int page);
        void onSendCommentSuccess(AnswerComment answerComment);
        void onSendCommentFailed(Throwable e);
        void onGetAnswerError(Throwable e);
    }
    /**
     * 获取具体回答评论内容
     * @param answerId
     * @param page
     */
    public void getAnswerComments(String answerId, final int page){
        // Page size is fixed at 15; AnswerDetailActivity treats any shorter page as the last one.
        ApiService.getApi(GameQAApi.class,true).getAnswerComments(answerId, page, 15)
                .map(new Func1<ApiResultList<AnswerComment>, List<AnswerComment>>() {
                    @Override
                    public List<AnswerComment> call(ApiResultList<AnswerComment> apiResultListApiResultModel) {
                        // Keeps only the item list from the envelope; the page number reaches the
                        // view from the final parameter instead.
                        return apiResultListApiResultModel.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AnswerComment>>() {
                    @Override
                    public void onNext(List<AnswerComment> answerComments) {
                        mView.onGetAnswerComments(answerComments, page);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own onError is bypassed here, while sendComment calls it
                        // before notifying the view.
                        mView.onGetAnswerError(e);
                    }
                });
    }

    /**
     * 回答评论
     * @param answerId
     * @param content
     */
    public void sendComment(String answerId, String content){
        ApiService.getApi(GameQAApi.class,true).sendAnswerComment(answerId,content)
                .map(new Func1<ApiResultModel<AnswerComment>, AnswerComment>() {
                    @Override
                    public AnswerComment call(ApiResultModel<AnswerComment> answerCommentApiResultModel) {
                        // Unwraps the created comment so the view can insert it without fetching
                        // the list again.
                        return answerCommentApiResultModel.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AnswerComment>() {
                    @Override
                    public void onNext(AnswerComment answerComment) {
                        mView.onSendCommentSuccess(answerComment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onSendCommentFailed(e);
                    }
                });
    }
}
