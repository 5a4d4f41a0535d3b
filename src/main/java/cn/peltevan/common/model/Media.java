/*
 * Describes a media item with URL, id, size, MIME type, title and a color string, plus two
 * unannotated fields, errorMsg and uploadSuccess. The setters for those two return this, so calls
 * can be chained. getColorInt turns the color string into an Android color int, with a fallback.
 */
package cn.peltevan.common.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Media implements Serializable, ColorAndUrl {

    String errorMsg;
    @SerializedName("url")
    public String url = null;
    @SerializedName("mediaId")
    private String mediaId = null;
    @SerializedName("size")
    private List<Integer> size;
    @SerializedName("mimeType")
    private String mimeType = null;

    @SerializedName("title")
    private String title;

    @SerializedName("color")
    private String color;

    /**
     * Starts true, so a Media created without a call to setUploadSuccess reports success.
     */
    boolean uploadSuccess = true;

    public Media setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    /**
     * Color.parseColor throws for a null, empty or unrecognized string. The catch then leaves the
     * fixed fallback value in place.
     */
    public int getColorInt() {
        int colorInt = -1052689;

        try {
            colorInt = Color.parseColor(color);
        } catch (Exception e) {
        }
        return colorInt;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Media setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
        return this;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public List<Integer> getSize() {
        return size;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

}
