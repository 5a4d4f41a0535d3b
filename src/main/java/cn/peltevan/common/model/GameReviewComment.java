/*
 * Holds one comment on a game review, read from JSON by Gson and passed between Android components
 * as a Parcelable or by Java serialization. writeToParcel and the Parcel constructor must handle
 * the five fields in the same order: author, postedAt, content, authorId, reviewId. Changing the
 * order in one without the other shifts every later value into the wrong field.
 */
package cn.peltevan.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class GameReviewComment implements Serializable, Parcelable {

    @SerializedName("author")
    private User author;

    @SerializedName("postedAt")
    private Date postedAt;

    @SerializedName("content")
    private String content;

    @SerializedName("authorId")
    private String authorId;

    @SerializedName("reviewId")
    private Long reviewId;

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public Date getPostedAt() {
        return postedAt;
    }

    public void setPostedAt(Date postedAt) {
        this.postedAt = postedAt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    public GameReviewComment() {
    }

    protected GameReviewComment(Parcel in) {
        // readValue reads back the type tag that writeValue stored, so a field written as null
        // comes back as null.
        author = (User) in.readValue(User.class.getClassLoader());
        postedAt = (Date) in.readValue(Date.class.getClassLoader());
        content = (String) in.readValue(String.class.getClassLoader());
        authorId = (String) in.readValue(String.class.getClassLoader());
        reviewId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue throws at write time if author's type is neither Parcelable nor Serializable;
        // the Date in postedAt is written as a Serializable.
        dest.writeValue(author);
        dest.writeValue(postedAt);
        dest.writeValue(content);
        dest.writeValue(authorId);
        dest.writeValue(reviewId);
    }

    /**
     * Android looks up this static field by the exact name CREATOR when unparcelling; newArray
     * only allocates, leaving each slot null.
     */
    public static final Creator<GameReviewComment> CREATOR = new Creator<GameReviewComment>() {
        @Override
        public GameReviewComment createFromParcel(Parcel source) {
            return new GameReviewComment(source);
        }

        @Override
        public GameReviewComment[] newArray(int size) {
            return new GameReviewComment[size];
        }
    };
}
