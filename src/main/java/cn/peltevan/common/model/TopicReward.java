/*
 * Records one reward on a topic: the linked User, the creation time, the amount and the record's
 * own id.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class TopicReward implements Serializable {

    @SerializedName("user")
    private User user;

    @SerializedName("createdAt")
    private Date createdAt;

    /**
     * The amount is a String here, unlike the Long amount in Transaction, so callers must parse it
     * before any arithmetic. Nothing here checks its format.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("topicRewardId")
    private Long topicRewardId;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Long getTopicRewardId() {
        return topicRewardId;
    }

    public void setTopicRewardId(Long topicRewardId) {
        this.topicRewardId = topicRewardId;
    }
}
