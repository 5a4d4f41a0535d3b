/*
 * Holds one private message with its text, id, sender and send time, as Gson reads them.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class Message implements Serializable {

    @SerializedName("textContent")
    private String textContent;

    @SerializedName("messageId")
    private Long messageId;

    @SerializedName("sender")
    private User sender;

    /**
     * Null when the JSON has no createdAt key.
     */
    @SerializedName("createdAt")
    private Date createdAt;

    /**
     * othersideId is a String while messageId is a Long; the two come from different keys and have
     * different types, so they can't be compared directly.
     */
    @SerializedName("othersideId")
    private String othersideId;

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getOthersideId() {
        return othersideId;
    }

    public void setOthersideId(String othersideId) {
        this.othersideId = othersideId;
    }
}
