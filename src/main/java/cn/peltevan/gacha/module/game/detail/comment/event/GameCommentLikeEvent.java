/*
 * Wraps the GameComment that a like action concerns.
 */
package cn.peltevan.gacha.module.game.detail.comment.event;

import cn.peltevan.common.model.GameComment;

/**
 * 游戏评论喜欢
 */
public class GameCommentLikeEvent {
    public GameComment comment;

    public GameCommentLikeEvent(GameComment comment) {
        this.comment = comment;
    }
}
