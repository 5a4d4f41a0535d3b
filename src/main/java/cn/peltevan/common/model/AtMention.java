/*
 * Pairs the text shown for an at-mention with the id of the mentioned entry. The fields are public
 * and can also be reached through the getters and setters.
 */
package cn.peltevan.common.model;

/**
 * AtMention holder model
 */
public class AtMention {
    public String imageText;
    public String dataId;

    public AtMention() {
    }

    public AtMention(String imageText, String dataId) {
        this.imageText = imageText;
        this.dataId = dataId;
    }

    public String getImageText() {
        return imageText;
    }

    public void setImageText(String imageText) {
        this.imageText = imageText;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
