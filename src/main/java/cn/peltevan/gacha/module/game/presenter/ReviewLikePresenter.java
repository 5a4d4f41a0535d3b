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

    /**
     * Liking is chained to a reload of the first likers page, so the posted event carries both the
     * new review and a current likers list.
     */
    public void likeReview(final long gameId) {
        GameApiImpl
                .likeReview(gameId)
                .flatMap(gameReview -> {
                    // The review is kept in a field because flatMap passes only the likers list
                    // downstream.
                    mReview = gameReview;
                    return GameApiImpl.getGameReviewLikers(gameId, 1);
                })
                .subscribe(new BaseObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> users) {
                        // Posted only when both requests succeed. This class posts nothing if
                        // either one fails.
                        EventBus.getDefault().post(new ReviewLikedEvent(true, users, mReview));
                    }
                });
    }

    public void unLikeReview(final long gameId) {
        GameApiImpl.unLikeReview(gameId)
                .flatMap(new Func1<GameReview, Observable<List<User>>>() {
                    @Override
                    public Observable<List<User>> call(GameReview gameReview) {
                        mReview = gameReview;
                        return GameApiImpl.getGameReviewLikers(gameId, 1);
                    }
                })
                .subscribe(new BaseObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> users) {
                        // Same shape as the like event, with the flag false.
                        EventBus.getDefault().post(new ReviewLikedEvent(false, users, mReview));
                    }
                });
    }
}
