/*
 * Carries a like-state change for a review together with its liker list; ReviewPostHolder reads
 * only isLike.
 */
package cn.peltevan.gacha.module.game.detail;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.User;

import java.util.List;

public class ReviewLikedEvent {
    public ReviewLikedEvent(boolean isLike, List<User> likers, GameReview review) {
        this.isLike = isLike;
        this.likers = likers;
        this.review = review;
    }

    public boolean isLike;
    public List<User> likers;
    public GameReview review;
}
