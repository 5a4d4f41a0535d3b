/*
 * Carries the text and attached image ids of a comment to post on a topic, under "textContent" and
 * "imageIds". The fields are public, so callers can set them directly without the setters.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class TopicCommentPostBean implements Serializable {

    @SerializedName("textContent")
    public String textContent;

    @SerializedName("imageIds")
    public List<String> imageIds;

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public List<String> getImageIds() {
        return imageIds;
    }

    public void setImageIds(List<String> imageIds) {
        this.imageIds = imageIds;
    }
}
