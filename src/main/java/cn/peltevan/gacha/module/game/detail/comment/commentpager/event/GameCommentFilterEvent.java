/*
 * Carries the chosen rating filter; null means all ratings.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager.event;

public class GameCommentFilterEvent {
    public Integer rating;

    public GameCommentFilterEvent(Integer rating) {
        this.rating = rating;
    }
}
