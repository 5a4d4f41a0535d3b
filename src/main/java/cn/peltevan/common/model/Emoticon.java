/*
 * Describes one emoticon by its text form plus the id, address, size and type of its data, all
 * stored as Strings bound to the JSON keys in their annotations.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Emoticon implements Serializable {

    @SerializedName("imgText")
    private String imgText;

    @SerializedName("dataType")
    private String dataType;

    @SerializedName("dataUrl")
    private String dataUrl;

    @SerializedName("dataId")
    private String dataId;

    /**
     * dataSize is a String, not a number, so any arithmetic on it needs parsing first.
     */
    @SerializedName("dataSize")
    private String dataSize;

    /**
     * The only constructor takes all five values in the order imgText, dataId, dataUrl, dataSize,
     * dataType, which differs from the order of the fields; swapping two String arguments still
     * compiles without error.
     */
    public Emoticon(String imgText, String dataId, String dataUrl, String dataSize, String dataType) {
        this.imgText = imgText;
        this.dataId = dataId;
        this.dataUrl = dataUrl;
        this.dataSize = dataSize;
        this.dataType = dataType;
    }

    public String getImgText() {
        return imgText;
    }

    public void setImgText(String imgText) {
        this.imgText = imgText;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataSize() {
        return dataSize;
    }

    public void setDataSize(String dataSize) {
        this.dataSize = dataSize;
    }
}
