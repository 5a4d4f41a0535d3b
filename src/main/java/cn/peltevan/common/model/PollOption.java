/*
 * Holds one choice of a poll as Gson maps it from JSON. Each field is read and written under the
 * key in its SerializedName annotation. The getters and setters pass values through without
 * checks, so any field may be null when its key is absent.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PollOption implements Serializable {

    @SerializedName("votes")
    private Long votes;

    @SerializedName("text")
    private String text;

    @SerializedName("image")
    private Media image;

    /**
     * This is kept apart from votes. Both are boxed Long, so a missing key gives null rather than
     * zero, and callers must check before unboxing.
     */
    @SerializedName("voted")
    private Long voted;

    @SerializedName("imageId")
    private String imageId;

    @SerializedName("pollOptionId")
    private Long pollOptionId;

    public Long getVotes() {
        return votes;
    }

    public void setVotes(Long votes) {
        this.votes = votes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Media getImage() {
        return image;
    }

    public void setImage(Media image) {
        this.image = image;
    }

    public Long getVoted() {
        return voted;
    }

    public void setVoted(Long voted) {
        this.voted = voted;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public Long getPollOptionId() {
        return pollOptionId;
    }

    public void setPollOptionId(Long pollOptionId) {
        this.pollOptionId = pollOptionId;
    }
}
