/*
 * Gson-mapped discovery page payload that carries a separate list for each content block (game
 * videos, recommendations, strategies, newly listed games, article specials and reports, hot
 * topics, recommended forums) plus a type tag. Every getter returns the stored list itself, and
 * any block absent from the JSON stays null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiscoveryInfo implements Serializable
{
    @SerializedName("gameVideos")
    private List<Game> gameVideos;

    @SerializedName("gameRecommends")
    private List<Game> gameRecommends;

    @SerializedName("articleSpecials")
    private List<Article> articleSpecials;

    /**
     * articleReports and articleSpecials both hold Article, so only the JSON key tells them apart.
     */
    @SerializedName("articleReports")
    private List<Article> articleReports;

    @SerializedName("hotTopics")
    private List<Topic> hotTopics;

    @SerializedName("forumRecommends")
    private List<Forum> forumRecommends;

    @SerializedName("gameStrategys")
    private List<Game> gameStrategys;

    @SerializedName("gamePutAwayList")
    private List<Game> gamePutAwayList;

    /**
     * Gson matches the JSON string to a constant name exactly, so the value must read like
     * game_putAway with the same case; an unknown string leaves type null.
     */
    @SerializedName("type")
    private DiscoveryType type;

    public List<Game> getGameVideos()
    {
        return gameVideos;
    }

    public void setGameVideos(List<Game> gameVideos)
    {
        this.gameVideos = gameVideos;
    }

    public List<Game> getGameRecommends()
    {
        return gameRecommends;
    }

    public void setGameRecommends(List<Game> gameRecommends)
    {
        this.gameRecommends = gameRecommends;
    }

    public List<Article> getArticleReports()
    {
        return articleReports;
    }

    public void setArticleReports(List<Article> articleReports)
    {
        this.articleReports = articleReports;
    }

    public List<Article> getArticleSpecials()
    {
        return articleSpecials;
    }

    public void setArticleSpecials(List<Article> articleSpecials)
    {
        this.articleSpecials = articleSpecials;
    }

    public List<Topic> getHotTopics()
    {
        return hotTopics;
    }

    public void setHotTopics(List<Topic> hotTopics)
    {
        this.hotTopics = hotTopics;
    }

    public List<Forum> getForumRecommends()
    {
        return forumRecommends;
    }

    public void setForumRecommends(List<Forum> forumRecommends)
    {
        this.forumRecommends = forumRecommends;
    }

    public List<Game> getGameStrategys()
    {
        return gameStrategys;
    }

    public void setGameStrategys(List<Game> gameStrategys)
    {
        this.gameStrategys = gameStrategys;
    }

    public List<Game> getGamePutAwayList()
    {
        return gamePutAwayList;
    }

    public void setGamePutAwayList(List<Game> gamePutAwayList)
    {
        this.gamePutAwayList = gamePutAwayList;
    }

    public DiscoveryType getType()
    {
        return type;
    }

    public void setType(DiscoveryType type)
    {
        this.type = type;
    }

    /**
     * Constant names are lower case with underscores to mirror the wire values; there are nine,
     * one more than the list fields, since banner has no matching list in this class.
     */
    public enum DiscoveryType
    {
        banner, game_video, game_recommend, article_report, article_special, hot_topic, forum_recommend, game_strategy, game_putAway
    }
}
