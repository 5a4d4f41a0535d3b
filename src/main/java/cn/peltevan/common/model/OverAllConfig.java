/*
 * Holds the app-wide configuration that Gson fills from JSON, each field bound to the key named in
 * its @SerializedName annotation, so the order in which fields and methods are declared does not
 * matter. Callers read it through getters, and only two of them add logic: getListableCategories
 * guards a missing article section, and isInReview turns the YesNo flag into a boolean.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OverAllConfig implements Serializable {

    @SerializedName("user")
    private UserInConfig userInConfig;
    @SerializedName("article")
    private ArticleInConfig article;
    @SerializedName("game")
    private GameInConfig game;
    @SerializedName("domains")
    private ArrayList<String> domains;

    @SerializedName("ads")
    private ArrayList<AdvertisementInfo> ads;

    @SerializedName("supportedVideoSites")
    private ArrayList<VideoSite> supportedVideoSites;

    @SerializedName("featuredArticleTags")
    private ArrayList<InfoTitleModel> featuredArticleTags;

    @SerializedName("emoticons")
    private List<EmoticonProduct> emoticons;

    /**
     * Returns null instead of throwing when the "article" section was absent, so callers must
     * still null-check the result.
     */
    public List<ArticleCategory> getListableCategories() {
        return article == null ? null : article.getListableCategories();
    }

    public ConfigFretures getFeatures() {
        return features;
    }

    @SerializedName("features")
    private ConfigFretures features;

    @SerializedName("services")
    private List<Service> services;

    @SerializedName("inReview")
    private YesNo inReview;

    /**
     * Only YesNo.yes gives true; calling equals on the constant means a missing "inReview" key,
     * which leaves the field null, reads as false instead of throwing.
     */
    public boolean isInReview() {
        return YesNo.yes.equals(inReview);
    }

    public ArrayList<String> getDomains() {
        return domains;
    }

    public ArrayList<AdvertisementInfo> getAds() {
        return ads;
    }

    public ArrayList<VideoSite> getSupportedVideoSites() {
        return supportedVideoSites;
    }

    public ArrayList<InfoTitleModel> getFeaturedArticleTags() {
        return featuredArticleTags;
    }

    public List<EmoticonProduct> getEmoticons() {
        return emoticons;
    }

    public GameInConfig getGame() {
        return game;
    }

    public UserInConfig getUserInConfig() {
        return userInConfig;
    }

    public ArticleInConfig getArticle() {
        return article;
    }

    /**
     * Bound to the "templateGames" key and returned as parsed, or null when the key is absent.
     */
    public List<Long> getTemplateGames() {
        return templateGames;
    }

    @SerializedName("templateGames")
    private List<Long> templateGames;
}
