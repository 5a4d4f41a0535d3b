/*
 * Read-only model of a question about a game. It holds the question and creator ids, title and
 * body, timestamps, the embedded creator User, and a Stats block with view and answer totals.
 * Values are reached only through getters, since no setters exist.
 */
package cn.peltevan.gacha.api.model.game.template.qa;

import cn.peltevan.common.model.User;

import java.io.Serializable;
import java.util.Date;

public class GameQuestion implements Serializable {

    private String id;

    private Long gameId;

    private String creatorId;

    private String title;

    private String content;

    private Date createdAt;

    private Date updatedAt;

    private Stats stats;

    private User creator;


    public String getId() {
        return id;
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

    public String getTitle() {
        return title;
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
     * Counters here are long, unlike the int counters in the answer Stats.
     */
    public static class Stats implements Serializable{

        private long views;

        private long answers;

        public long getViews() {
            return views;
        }

        public long getAnswers() {
            return answers;
        }
    }
}
