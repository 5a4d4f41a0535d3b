/*
 * Records one thumb-up on a topic: its id, creation time, a User, the Topic, and a separate
 * numeric userId.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class TopicThumbup implements Serializable {

    @SerializedName("topicThumbupId")
    private Long topicThumbupId;

    @SerializedName("createdAt")
    private Date createdAt;

    @SerializedName("user")
    private User user;

    /**
     * Holding a full Topic means Java serialization of this object also writes that Topic and
     * everything it references.
     */
    @SerializedName("topic")
    private Topic topic;

    /**
     * userId is a Long here while Topic.authorId is a String. It is set apart from user, and
     * nothing keeps the two in step.
     */
    @SerializedName("userId")
    private Long userId;

    public Long getTopicThumbupId() {
        return topicThumbupId;
    }

    public void setTopicThumbupId(Long topicThumbupId) {
        this.topicThumbupId = topicThumbupId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
