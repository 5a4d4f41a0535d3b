/*
 * Loads the data for a single game comment's detail screen and hands each result to a
 * CommentDetailView: the comment itself, a page of its replies and a short list of users who liked
 * it. Each request runs on an IO thread, takes the payload out of the API envelope in map, and
 * delivers it on the main thread. The three loads do not depend on each other and can be issued in
 * any order. The view reference is the only shared state. The callbacks check it for null, so
 * after detachView results are dropped instead of reaching a view that is gone.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import cn.peltevan.common.base.IView;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.BaseViewObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GameCommentDetailPresenter {
    //每页评论数
    public final static int replyCount = 15;
    private CommentDetailView mView;

    public GameCommentDetailPresenter(CommentDetailView view) {
        this.mView = view;
    }

    /**
     * The comment id is sent as is, alongside the numeric game id.
     */
    public void getComment(long gameId, String commentId){
        ApiService.getApi(GameApi.class)
                .getGameComment(gameId,commentId)
                .map(new Func1<ApiResultModel<GameComment>, GameComment>() {
                    @Override
                    public GameComment call(ApiResultModel<GameComment> model) {
                        return model.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameComment>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base error handling has already run here, and the view is told only
                        // if it is still attached.
                        if (mView != null) {
                            mView.onGetCommentError(e);
                        }
                    }

                    @Override
                    public void onNext(GameComment gameComment) {
                        // A null comment is dropped without notice, so in that case the view gets
                        // neither onGetComment nor onGetCommentError.
                        if (gameComment!=null && mView!=null){
                            mView.onGetComment(gameComment);
                        }
                    }
                });
    }

    /**
     * sinceId and page go to the server unchanged with a fixed page size of replyCount (15). The
     * page number is passed back to onGetReplies so the view knows which page the list belongs to.
     */
    public void getCommentReplies(long gameId, String commentId, String sinceId, int page) {
        ApiService.getApi(GameApi.class)
                .getGameCommentReplyList(gameId, commentId, sinceId, page, replyCount, 1)
                .map(new Func1<ApiResultList<GameCommentReply>, List<GameCommentReply>>() {
                    @Override
                    public List<GameCommentReply> call(ApiResultList<GameCommentReply> model) {
                        return model.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewObserver<List<GameCommentReply>>(mView){
                    @Override
                    public void onNext(List<GameCommentReply> replies) {
                        if (mView != null) {
                            mView.onGetReplies(replies, page);
                        }
                    }
                });
    }

    public void getCommentLikers(long gameId, String commentId) {
        // Asks for page 1 with a size of 5, so only the first few likers are requested here.
        // GameCommentLikersPresenter pages through the full list with the same endpoint.
        ApiService.getApi(GameApi.class)
                .getGameCommentLikers(gameId, commentId, 1, 5)
                .map(new Func1<ApiResultList<User>, List<User>>() {
                    @Override
                    public List<User> call(ApiResultList<User> model) {
                        return model.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<User>>(){
                    @Override
                    public void onNext(List<User> users) {
                        if (mView != null) {
                            mView.onGetLikers(users);
                        }
                    }
                });
    }

    /**
     * Later callbacks find mView null and do nothing; requests already in flight are not
     * cancelled.
     */
    public void detachView() {
        mView = null;
    }

    /**
     * Every callback is delivered on the main thread because each request calls observeOn with the
     * main-thread scheduler.
     */
    public interface CommentDetailView extends IView{
        void onGetReplies(List<GameCommentReply> list, int page);
        void onGetLikers(List<User> likers);
        void onGetComment(GameComment comment);
        void onGetCommentError(Throwable ex);
    }
}
