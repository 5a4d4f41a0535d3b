/*
 * Holds one item of an emoticon product, an id, its text and an image as a Media object, each
 * bound by Gson to the key in its annotation and reached through getters and setters.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class EmoticonProductItem implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private Media image;

    @SerializedName("text")
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Media getImage() {
        return image;
    }

    public void setImage(Media image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
