/*
 * Holds one game review as a data object that Gson fills from JSON, binding each field to the key
 * in its annotation, and that Java serialization can also write out. It carries the review text in
 * several forms, the author and game both as nested objects and as bare ids, counters, media, and
 * lists of merits and demerits. The methods only get or set fields; none of them validates, copies
 * or derives a value.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null object it reaches is
 * serializable too, such as the author, game, media and list elements; otherwise it throws
 * NotSerializableException.
 */
public class GameReview implements Serializable {

    /**
     * A YesNo rather than a boolean, so besides its constants it can also be null when the JSON
     * omits liked.
     */
    @SerializedName("liked")
    private YesNo liked;

    /**
     * The author appears both as this nested User and as the string authorId, and the game
     * likewise appears beside gameId; setting one never updates its partner.
     */
    @SerializedName("author")
    private User author;

    @SerializedName("gameId")
    private Long gameId;

    /**
     * id and gameReviewId come from separate keys and are stored independently, so code that needs
     * an identifier must check which one is non-null.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("title")
    private String title;

    @SerializedName("shareImage")
    private Media shareImage;

    /**
     * content, textContent and summary each come from their own key; nothing here derives one from
     * another.
     */
    @SerializedName("content")
    private String content;

    @SerializedName("stats")
    private GameReviewStats stats;

    @SerializedName("featuredImgUrl")
    private String featuredImgUrl;

    @SerializedName("publishedAt")
    private Date publishedAt;

    @SerializedName("summary")
    private String summary;

    /**
     * rating and score are separate nullable Floats; neither is computed from variables or from
     * the counters.
     */
    @SerializedName("rating")
    private Float rating;

    @SerializedName("textContent")
    private String textContent;

    /**
     * The counters are boxed Longs, so each is null when its key is missing, unlike the primitive
     * counts in GameReviewStats, which default to 0.
     */
    @SerializedName("readCount")
    private Long readCount;

    @SerializedName("commentCount")
    private Long commentCount;

    @SerializedName("thumbupCount")
    private Long thumbupCount;

    /**
     * Gson matches the JSON string against the constant names, so only yes and no parse; any other
     * string leaves this field null.
     */
    @SerializedName("thumbupped")
    private GameReview.ThumbuppedEnum thumbupped;

    @SerializedName("gameReviewId")
    private Long gameReviewId;

    @SerializedName("createdAt")
    private Date createdAt;

    /**
     * setImages, like every list setter here, stores the caller's list itself, so later changes to
     * that list show through getImages.
     */
    @SerializedName("images")
    private List<Media> images;

    @SerializedName("video")
    private Video video;

    @SerializedName("authorId")
    private String authorId;

    @SerializedName("deviceModel")
    private String deviceModel;

    @SerializedName("game")
    private Game game;

    @SerializedName("merits")
    private List<String> merits;

    @SerializedName("demerits")
    private List<String> demerits;

    @SerializedName("variables")
    private List<GameReviewVariable> variables;

    @SerializedName("score")
    private Float score;

    public YesNo getLiked() {
        return liked;
    }

    public void setLiked(YesNo liked) {
        this.liked = liked;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Media getShareImage() {
        return shareImage;
    }

    public void setShareImage(Media shareImage) {
        this.shareImage = shareImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GameReviewStats getStats() {
        return stats;
    }

    public void setStats(GameReviewStats stats) {
        this.stats = stats;
    }

    public String getFeaturedImgUrl() {
        return featuredImgUrl;
    }

    public void setFeaturedImgUrl(String featuredImgUrl) {
        this.featuredImgUrl = featuredImgUrl;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public Long getReadCount() {
        return readCount;
    }

    public void setReadCount(Long readCount) {
        this.readCount = readCount;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public Long getThumbupCount() {
        return thumbupCount;
    }

    public void setThumbupCount(Long thumbupCount) {
        this.thumbupCount = thumbupCount;
    }

    public GameReview.ThumbuppedEnum getThumbupped() {
        return thumbupped;
    }

    public void setThumbupped(GameReview.ThumbuppedEnum thumbupped) {
        this.thumbupped = thumbupped;
    }

    public Long getGameReviewId() {
        return gameReviewId;
    }

    public void setGameReviewId(Long gameReviewId) {
        this.gameReviewId = gameReviewId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public List<Media> getImages() {
        return images;
    }

    public void setImages(List<Media> images) {
        this.images = images;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public List<String> getMerits() {
        return merits;
    }

    public void setMerits(List<String> merits) {
        this.merits = merits;
    }

    public List<String> getDemerits() {
        return demerits;
    }

    public void setDemerits(List<String> demerits) {
        this.demerits = demerits;
    }

    public List<GameReviewVariable> getVariables() {
        return variables;
    }

    public void setVariables(List<GameReviewVariable> variables) {
        this.variables = variables;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    /**
     * Used only by thumbupped, and separate from the YesNo type that liked uses.
     */
    public static enum ThumbuppedEnum {
        yes, no
    }
}
