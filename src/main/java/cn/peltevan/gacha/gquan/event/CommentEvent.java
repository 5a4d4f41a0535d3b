/*
 * Mutable pair of a Comment and an int count, both package-visible and null and 0 until set.
 * toString prints both.
 */
package cn.peltevan.gacha.gquan.event;

import cn.peltevan.common.model.Comment;

/**
 * 发表评论
 */

public class CommentEvent {
    // 发表的评论
    Comment comment;

    // 增加的评论数
    int appendCommentCount;

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }

    /**
     * No check is made, so zero or negative counts are stored as given.
     */
    public void setAppendCommentCount(int appendCommentCount) {
        this.appendCommentCount = appendCommentCount;
    }

    public int getAppendCommentCount() {
        return appendCommentCount;
    }

    @Override
    public String toString() {
        return "CommentEvent{" +
                "comment=" + comment +
                ", appendCommentCount=" + appendCommentCount +
                '}';
    }
}
