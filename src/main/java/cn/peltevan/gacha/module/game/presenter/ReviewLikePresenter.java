/*
 * Likes or unlikes a game's review, then fetches the first page of likers. It then posts a
 * ReviewLikedEvent on the default EventBus holding the new liked state, those users and the
 * updated review. The two requests run in sequence through flatMap, so the likers are read after
 * the change. Nothing is sent to a view. An error in either step ends in BaseObserver and no event
 * is posted.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.api.impl.GameApiImpl;
import cn.peltevan.gacha.module.game.detail.ReviewLikedEvent;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class ReviewLikePresenter {
    private GameReview mReview;

    public void likeReview(final long gameId) {
        GameApiImpl
                .likeReview(gameId)
                .flatMap(gameReview -> {
                    // The review is also kept in a field; each event carries its own response.
                    mReview = gameReview;
                    return GameApiImpl.getGameReviewLikers(gameId, 1)
                            .map(users -> new ReviewLikedEvent(true, users, gameReview));
                })
                .subscribe(new BaseObserver<ReviewLikedEvent>() {
                    @Override
                    public void onNext(ReviewLikedEvent event) {
                        EventBus.getDefault().post(event);
                    }
                });
    }

    public void unLikeReview(final long gameId) {
        GameApiImpl.unLikeReview(gameId)
                .flatMap(new Func1<GameReview, Observable<ReviewLikedEvent>>() {
                    @Override
                    public Observable<ReviewLikedEvent> call(final GameReview gameReview) {
                        mReview = gameReview;
                        return GameApiImpl.getGameReviewLikers(gameId, 1)
                                .map(users -> new ReviewLikedEvent(false, users, gameReview));
                    }
                })
                .subscribe(new BaseObserver<ReviewLikedEvent>() {
                    @Override
                    public void onNext(ReviewLikedEvent event) {
                        // Subscribers of ReviewLikedEvent get both the unliked state and the
                        // refreshed likers page in one post.
                        EventBus.getDefault().post(event);
                    }
                });
    }
}
