/*
 * Models one forum topic as Gson maps it from JSON: title and text, author, forum, poll, media,
 * linked games, counters, timestamps and several yes/no style flags. Several parts arrive both as
 * an id and as a full object: authorId and author, forumId and forum, pollId and poll, gameIds and
 * games. Each side of these pairs is set on its own, and no method here keeps the two in step.
 * Getters and setters pass values through unchecked, so any object or boxed field may be null.
 * Java serialization of a Topic also needs every referenced object to be Serializable, or it fails
 * with NotSerializableException.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.GquanRole;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Topic implements Serializable {

    /**
     * StuckEnum has only yes, so this field holds either yes or null. Under Gson's default enum
     * handling, a JSON value other than "yes" also reads as null.
     */
    @SerializedName("stuck")
    private Topic.StuckEnum stuck;

    @SerializedName("title")
    private String title;

    @SerializedName("topicId")
    private Long topicId;

    /**
     * Holds the role values for the author and the session user as a nested object, or null when
     * the key is absent.
     */
    @SerializedName("manageability")
    private Manageability manageability;

    @SerializedName("author")
    private User author;

    /**
     * Parsed by whatever date settings the Gson instance has. lastRepliedAt depends on the same
     * settings.
     */
    @SerializedName("createdAt")
    private Date createdAt;

    /**
     * Like stuck, this holds only yes or null.
     */
    @SerializedName("recommend")
    private Topic.RecommendEnum recommend;

    /**
     * pollId and poll come from separate keys, and setting one does not change the other. For
     * example, a topic may carry a pollId with a null poll.
     */
    @SerializedName("pollId")
    private Long pollId;

    @SerializedName("textContent")
    private String textContent;

    @SerializedName("poll")
    private Poll poll;

    @SerializedName("forum")
    private Forum forum;

    /**
     * Because this is a primitive boolean, a missing key reads as false.
     */
    @SerializedName("showGquanTag")
    private boolean showGquanTag;

    @SerializedName("tags")
    private List<String> tags;

    /**
     * The counters here are boxed Long, so a missing key gives null. Unboxing a null value, such
     * as adding 1 to a null commentCount, throws NullPointerException.
     */
    @SerializedName("readCount")
    private Long readCount;

    @SerializedName("commentCount")
    private Long commentCount;

    @SerializedName("thumbupCount")
    private Long thumbupCount;

    /**
     * Has three states: yes, no, or null when the key is missing or holds any other value.
     */
    @SerializedName("thumbupped")
    private Topic.ThumbuppedEnum thumbupped;

    @SerializedName("video")
    private Video video;

    /**
     * Images come as a list of Media while audio is a single Media, and either may be null.
     */
    @SerializedName("images")
    private List<Media> images;

    @SerializedName("forumId")
    private Long forumId;

    @SerializedName("authorId")
    private String authorId;

    /**
     * Kept as text; nothing here parses it as a number.
     */
    @SerializedName("score")
    private String score;

    @SerializedName("lastRepliedAt")
    private Date lastRepliedAt;

    /**
     * Like stuck and recommend, this holds only yes or null.
     */
    @SerializedName("favorited")
    private Topic.CollectEnum favorited;

    /**
     * gameIds holds plain string ids while games holds inline game objects with numeric ids. The
     * lists are not checked against each other, so their lengths and contents may differ.
     */
    @SerializedName("gameIds")
    private List<String> gameIds;

    @SerializedName("games")
    private List<TopicInlineGame> games;

    @SerializedName("audio")
    private Media audio;

    @SerializedName("rewardCount")
    private Long rewardCount;

    @SerializedName("voteCount")
    private Long voteCount;

    public Topic.StuckEnum getStuck() {
        return stuck;
    }

    public void setStuck(Topic.StuckEnum stuck) {
        this.stuck = stuck;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public Manageability getManageability() {
        return manageability;
    }

    public void setManageability(Manageability manageability) {
        this.manageability = manageability;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Topic.RecommendEnum getRecommend() {
        return recommend;
    }

    public void setRecommend(Topic.RecommendEnum recommend) {
        this.recommend = recommend;
    }

    public Long getPollId() {
        return pollId;
    }

    public void setPollId(Long pollId) {
        this.pollId = pollId;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public Poll getPoll() {
        return poll;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public Forum getForum() {
        return forum;
    }

    public void setForum(Forum forum) {
        this.forum = forum;
    }

    public boolean isShowGquanTag() {
        return showGquanTag;
    }

    public void setShowGquanTag(boolean showGquanTag) {
        this.showGquanTag = showGquanTag;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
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

    public Topic.ThumbuppedEnum getThumbupped() {
        return thumbupped;
    }

    public void setThumbupped(Topic.ThumbuppedEnum thumbupped) {
        this.thumbupped = thumbupped;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public List<Media> getImages() {
        return images;
    }

    public void setImages(List<Media> images) {
        this.images = images;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Date getLastRepliedAt() {
        return lastRepliedAt;
    }

    public void setLastRepliedAt(Date lastRepliedAt) {
        this.lastRepliedAt = lastRepliedAt;
    }

    public Topic.CollectEnum getFavorited() {
        return favorited;
    }

    public void setFavorited(Topic.CollectEnum favorited) {
        this.favorited = favorited;
    }

    public List<String> getGameIds() {
        return gameIds;
    }

    public void setGameIds(List<String> gameIds) {
        this.gameIds = gameIds;
    }

    public List<TopicInlineGame> getGames() {
        return games;
    }

    public void setGames(List<TopicInlineGame> games) {
        this.games = games;
    }

    public Media getAudio() {
        return audio;
    }

    public void setAudio(Media audio) {
        this.audio = audio;
    }

    public Long getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(Long rewardCount) {
        this.rewardCount = rewardCount;
    }

    public Long getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(Long voteCount) {
        this.voteCount = voteCount;
    }

    /**
     * Each single-constant enum makes its flag field two-state: the constant or null.
     */
    public static enum StuckEnum {
        yes
    }

    public static enum RecommendEnum {
        yes
    }

    /**
     * Unlike the other flags, thumbupped can tell an explicit no apart from a missing value.
     */
    public static enum ThumbuppedEnum {
        yes, no
    }

    public static enum CollectEnum {
        yes
    }

    /**
     * Must be Serializable because Topic is; otherwise serializing a Topic with this field set
     * would fail.
     */
    public static class Manageability implements Serializable {

        @SerializedName("author")
        private GquanRole author;

        /**
         * The JSON key is the all-lower-case "sessionuser", matching the field name exactly.
         */
        @SerializedName("sessionuser")
        private GquanRole sessionuser;

        public GquanRole getAuthor() {
            return author;
        }

        public void setAuthor(GquanRole author) {
            this.author = author;
        }

        public GquanRole getSessionuser() {
            return sessionuser;
        }

        public void setSessionuser(GquanRole sessionuser) {
            this.sessionuser = sessionuser;
        }
    }
}
