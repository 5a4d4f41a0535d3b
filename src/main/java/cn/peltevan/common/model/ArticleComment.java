/*
 * Holds one comment on an article as Gson reads it from JSON: its author, its text, its last
 * update time and its id. Each field is filled from the JSON key in its @SerializedName annotation
 * and is exposed through a plain getter and setter.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class ArticleComment implements Serializable {

    @SerializedName("author")
    private User author;

    @SerializedName("updatedAt")
    private Date updatedAt;

    @SerializedName("textContent")
    private String textContent;

    /**
     * The id is a boxed Long, so it stays null when the JSON has no articleCommentId key.
     */
    @SerializedName("articleCommentId")
    private Long articleCommentId;

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public Long getArticleCommentId() {
        return articleCommentId;
    }

    public void setArticleCommentId(Long articleCommentId) {
        this.articleCommentId = articleCommentId;
    }
}
