/*
 * Model of one answer to a game question. It holds ids, text, timestamps, the creator, and a Stats
 * block of views, comments and likes. Two states can be changed after loading: expanded is a plain
 * flag, and liked is stored as a YesNo enum but read and written as a boolean. Stats can shift the
 * like total by one in either direction.
 */
package cn.peltevan.gacha.api.model.game.template.qa;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.User;

import java.io.Serializable;
import java.util.Date;

public class GameAnswer implements Serializable {

    private String id;

    private String questionId;

    private Long gameId;

    private String creatorId;

    private String content;

    private Date createdAt;

    private Date updatedAt;

    private Stats stats;

    private User creator;

    private boolean expanded;

    private YesNo liked;

    public String getId() {
        return id;
    }

    public String getQuestionId() {
        return questionId;
    }

    /**
     * Returns a primitive long by unboxing the stored Long.
     */
    public long getGameId() {
        return gameId;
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

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Only YesNo.yes gives true, so both null and YesNo.no read as not liked.
     */
    public boolean isLiked() {
        return liked == YesNo.yes;
    }

    /**
     * Maps the boolean back onto YesNo, so after this call liked always holds yes or no.
     */
    public void setLiked(boolean liked) {
        this.liked = liked ? YesNo.yes : YesNo.no;
    }

    public static class Stats implements Serializable{

        private int views;

        private int comments;

        private int likes;

        public int getViews() {
            return views;
        }

        public int getComments() {
            return comments;
        }

        public int getLikes() {
            return likes;
        }

        /**
         * Changes the count by one and leaves the liked flag alone, so the count and flag are
         * updated separately.
         */
        public void addLike() {
            likes += 1;
        }

        public void deleteLike() {
            likes -= 1;
        }
    }
}
