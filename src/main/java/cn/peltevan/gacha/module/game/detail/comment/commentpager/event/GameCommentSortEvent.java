/*
 * Carries the sort code: 2 for hottest, 1 for newest.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager.event;

public class GameCommentSortEvent {
    public int sort;

    public GameCommentSortEvent(int sort) {
        this.sort = sort;
    }
}
