/*
 * Carries the content of a new forum post as a Gson-mapped bean: title and text, media referenced
 * by id or URL, tags, and optional poll settings (expiry, choice limit, options and kind). Getters
 * and setters pass values straight through. Nothing here checks that the poll fields agree with
 * one another or are all present together.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PostForumInfo implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("textContent")
    private String textContent;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("audioId")
    private String audioId;

    /**
     * Image ids are held in an array while tags use a List. The setter stores the caller's array
     * itself, so later changes to that array show through this object.
     */
    @SerializedName("imageIds")
    private String[] imageIds;

    @SerializedName("tags")
    private List<String> tags;

    /**
     * Expiry and maximum choices stay as strings, and this class neither parses nor range-checks
     * them.
     */
    @SerializedName("pollExpireAt")
    private String pollExpireAt;

    @SerializedName("pollMaxChoices")
    private String pollMaxChoices;

    @SerializedName("pollOptions")
    private List<PollOption> pollOptions;

    @SerializedName("pollType")
    private PollType pollType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String[] getImageIds() {
        return imageIds;
    }

    public void setImageIds(String[] imageIds) {
        this.imageIds = imageIds;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getPollExpireAt() {
        return pollExpireAt;
    }

    public void setPollExpireAt(String pollExpireAt) {
        this.pollExpireAt = pollExpireAt;
    }

    public String getPollMaxChoices() {
        return pollMaxChoices;
    }

    public void setPollMaxChoices(String pollMaxChoices) {
        this.pollMaxChoices = pollMaxChoices;
    }

    public List<PollOption> getPollOptions() {
        return pollOptions;
    }

    public void setPollOptions(List<PollOption> pollOptions) {
        this.pollOptions = pollOptions;
    }

    public PollType getPollType() {
        return pollType;
    }

    public void setPollType(PollType pollType) {
        this.pollType = pollType;
    }

    /**
     * Gson matches constants by name, so the JSON values "image" and "text" map here, and under
     * Gson's default enum handling any other value reads as null.
     */
    public static enum PollType {
        image, text
    }
}
