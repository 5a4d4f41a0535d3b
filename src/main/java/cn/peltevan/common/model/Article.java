/*
 * Article as the API returns it, with Gson filling each field from its @SerializedName key and one
 * getter and setter per field. The favourite state is stored as a YesNo, and the boolean overloads
 * isFavorited and setFavorited translate it. The SelectAble methods give a list a transient tick
 * flag and the article's id as text for acting on ticked items.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Article implements Serializable, SelectAble {

    @SerializedName("articleId")
    private Long articleId;

    @SerializedName("category")
    private ArticleCategory category;

    @SerializedName("title")
    private String title;

    /**
     * readCount is a primitive long, so an absent key reads as 0, while commentCount below is a
     * boxed Long and reads as null.
     */
    @SerializedName("readCount")
    private long readCount;

    @SerializedName("summary")
    private String summary;

    @SerializedName("relatedGames")
    private List<ArticleRelateGame> relatedGames;

    @SerializedName("featuredImage")
    private Media featuredImage;

    /**
     * Like the other lists here, this is left null, not empty, when the key is absent.
     */
    @SerializedName("thumbnailImages")
    private List<Media> thumbnailImages;

    @SerializedName("author")
    private User author;

    /**
     * A bare int code; an absent key leaves 0.
     */
    @SerializedName("listImageStyle")
    private int listImageStyle;

    @SerializedName("shareImage")
    private Media shareImage;

    /**
     * How these Dates are read depends on the adapters registered on the Gson instance in use,
     * such as NetDateTimeAdapter or UtilDateDeserializer.
     */
    @SerializedName("publishedAt")
    private Date publishedAt;

    @SerializedName("content")
    private String content;

    /**
     * May be null when the key is absent; isFavorited treats null like no.
     */
    @SerializedName("favorited")
    private YesNo favorited;

    @SerializedName("commentCount")
    private Long commentCount;

    /**
     * relatedGames and relatedGameIds are read independently, and nothing here keeps them in step.
     */
    @SerializedName("relatedGameIds")
    private List<Long> relatedGameIds;

    @SerializedName("special")
    private ArticleSpecial special;

    /**
     * A ready-made text kept apart from publishedAt; neither is derived from the other in this
     * class.
     */
    @SerializedName("displayPublishAt")
    private String displayPublishAt;

    @SerializedName("keywords")
    private List<String> keywords;

    @SerializedName("lastCommentedAt")
    private Date lastCommentedAt;

    @SerializedName("createdAt")
    private Date createdAt;

    @SerializedName("updatedAt")
    private Date updatedAt;

    /**
     * Transient, so Java serialization skips it as well as Gson, and an article read back either
     * way starts as false.
     */
    private transient boolean select;

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public ArticleCategory getCategory() {
        return category;
    }

    public void setCategory(ArticleCategory category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the primitive, so callers never see null here, unlike getCommentCount.
     */
    public long getReadCount() {
        return readCount;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<ArticleRelateGame> getRelatedGames() {
        return relatedGames;
    }

    public void setRelatedGames(List<ArticleRelateGame> relatedGames) {
        this.relatedGames = relatedGames;
    }

    public Media getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(Media featuredImage) {
        this.featuredImage = featuredImage;
    }

    public List<Media> getThumbnailImages() {
        return thumbnailImages;
    }

    public void setThumbnailImages(List<Media> thumbnailImages) {
        this.thumbnailImages = thumbnailImages;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public int getListImageStyle() {
        return listImageStyle;
    }

    public void setListImageStyle(int listImageStyle) {
        this.listImageStyle = listImageStyle;
    }

    public Media getShareImage() {
        return shareImage;
    }

    public void setShareImage(Media shareImage) {
        this.shareImage = shareImage;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the raw YesNo, which may be null; use isFavorited for a plain boolean.
     */
    public YesNo getFavorited() {
        return favorited;
    }

    public void setFavorited(YesNo favorited) {
        this.favorited = favorited;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public List<Long> getRelatedGameIds() {
        return relatedGameIds;
    }

    public void setRelatedGameIds(List<Long> relatedGameIds) {
        this.relatedGameIds = relatedGameIds;
    }

    public ArticleSpecial getSpecial() {
        return special;
    }

    public void setSpecial(ArticleSpecial special) {
        this.special = special;
    }

    public String getDisplayPublishAt() {
        return displayPublishAt;
    }

    public void setDisplayPublishAt(String displayPublishAt) {
        this.displayPublishAt = displayPublishAt;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public Date getLastCommentedAt() {
        return lastCommentedAt;
    }

    public void setLastCommentedAt(Date lastCommentedAt) {
        this.lastCommentedAt = lastCommentedAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isFavorited() {
        // Only YesNo.yes counts; YesNo.no and null both give false.
        return favorited == YesNo.yes;
    }

    public void setFavorited(boolean favorited) {
        // Overloads setFavorited(YesNo); a boolean always stores yes or no, never null.
        this.favorited = favorited ? YesNo.yes : YesNo.no;
    }

    /** Whether the article is ticked in the favourites list while it is being edited; not part of the JSON. */
    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void setSelect(boolean isSelect) {
        // Only flips the flag; the change is not saved anywhere.
        this.select = isSelect;
    }

    /** The id the favourites are deleted by. */
    @Override
    public String getSelectId() {
        // String.valueOf of the boxed id: 42 gives "42", and a missing articleId gives the text
        // "null", not a null reference.
        return String.valueOf(articleId);
    }
}
