/*
 * Wraps GameApiImpl calls for a game's review: paging its likers and comments, posting a comment,
 * and liking or unliking it. Each result goes to the view given at construction. The observables
 * are subscribed exactly as GameApiImpl returns them, so any threading is whatever GameApiImpl
 * sets up. Only successes reach the view, since errors stay with BaseObserver. No subscription is
 * kept, and the view is called without a null check.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.api.impl.GameApiImpl;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

public class GameReviewPresenter {
    private GameReviewView mView;
    private GameReview mReview;

    public GameReviewPresenter(GameReviewView view) {
        mView = view;
    }

    public void getLikers(long gameId, int page) {
        GameApiImpl.getGameReviewLikers(gameId, page)
                .subscribe(new BaseObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> users) {
                        // The requested page number is returned to the view along with the users.
                        mView.onGetLikers(users, page);
                    }
                });
    }

    public void getComments(long gameId, int page) {
        GameApiImpl.getReviewComments(gameId, page)
                .subscribe(new BaseObserver<List<GameReviewComment>>() {
                    @Override
                    public void onNext(List<GameReviewComment> comments) {
                        // A full page of 15 means more may follow, so 15 comments gives true and
                        // 14 gives false. When the last page holds exactly 15, the next request
                        // returns an empty list and hasMore becomes false.
                        boolean hasMore = comments.size() == 15;
                        mView.onGetComments(comments, page, hasMore);
                    }
                });
    }

    public void sendReviewComment(long gameId, String content) {
        GameApiImpl.postReviewComment(gameId, content)
                .subscribe(new BaseObserver<GameReviewComment>() {
                    @Override
                    public void onNext(GameReviewComment comment) {
                        // The view receives the comment as the server returned it after posting.
                        mView.onSendSuccess(comment);
                    }
                });
    }

    public void likeReview(long gameId) {
        GameApiImpl.likeReview(gameId)
                .subscribe(new BaseObserver<GameReview>() {
                    @Override
                    public void onNext(GameReview gameReview) {
                        // Both liking and unliking report through onLikeChanged with the review as
                        // returned after the change.
                        mView.onLikeChanged(gameReview);
                    }
                });
    }

    public void unLikeReview(long gameId) {
        GameApiImpl.unLikeReview(gameId)
                .subscribe(new BaseObserver<GameReview>() {
                    @Override
                    public void onNext(GameReview gameReview) {
                        mView.onLikeChanged(gameReview);
                    }
                });
    }

    public interface GameReviewView {
        void onGetLikers(List<User> users, int page);

        void onGetComments(List<GameReviewComment> comments, int page, boolean hasMore);

        void onSendSuccess(GameReviewComment comment);

        void onLikeChanged(GameReview review);
    }
}
