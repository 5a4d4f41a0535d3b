/*
 * A daily recommendation as Gson reads it: a topic, an article, a date and a type that names which
 * kind of item it is.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Topic;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DailyRecommend implements Serializable {

    @SerializedName("topic")
    private Topic topic;

    @SerializedName("article")
    private Article article;

    /**
     * Kept as a long, so a missing "date" key leaves 0 rather than null.
     */
    @SerializedName("date")
    private long date;

    /**
     * Gson matches the JSON text to a constant's name exactly; an unknown or absent value leaves
     * null, so any switch on the type must handle null.
     */
    @SerializedName("type")
    private DailyRecommend.Type type;

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Article getArticle() {
        return article;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public DailyRecommend.Type getType() {
        return type;
    }

    public void setType(DailyRecommend.Type type) {
        this.type = type;
    }

    public static enum Type {
        banner, gz_share, gn_recommend, gulu_game, history_column, lasted_column, amway, topic, article, topic_recommend, shortcut, game_recommend, boss_rank, game_rank, old_driver
    }
}
