/*
 * Groups one feed response: a list of topics, a list of articles and a list of recommended topics,
 * each filled by Gson from the key in its annotation.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Feeds implements Serializable {

    @SerializedName("topics")
    private List<Topic> topics;

    @SerializedName("articles")
    private List<Article> articles;

    /**
     * recommends holds Topic objects just as topics does, but it comes from its own JSON key, so
     * the two lists are filled and set independently.
     */
    @SerializedName("recommends")
    private List<Topic> recommends;

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public List<Topic> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<Topic> recommends) {
        this.recommends = recommends;
    }
}
