/*
 * Read-only model of a comment on an answer. It holds the ids that link it to its answer and
 * creator, the text, creation and update times, the embedded creator User, and a nested Stats
 * block with a comment count. There are no setters or constructors, so every field is reached only
 * through its getter.
 */
package cn.peltevan.gacha.api.model.game.template.qa;

import cn.peltevan.common.model.User;

import java.io.Serializable;
import java.util.Date;

public class AnswerComment {

    private String id;

    private String answerId;

    private String creatorId;

    private String content;

    private Date createdAt;

    private Date updatedAt;

    private Stats stats;

    private User creator;

    public String getId() {
        return id;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Stats getStats() {
        return stats;
    }

    public User getCreator() {
        return creator;
    }

    /**
     * Nested counter block whose only value is the comment total.
     */
    public static class Stats implements Serializable{
        private int comments;

        public int getComments() {
            return comments;
        }
    }
}
