/*
 * Holds one application to become a forum moderator: the application id, the applying user, the
 * reason given and the creation time. Each field is bound by Gson to the key in its annotation and
 * has a getter and setter.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class ForumModeratorAppointment implements Serializable {

    /**
     * applicationId is a String, so compare two ids with equals, not ==.
     */
    @SerializedName("applicationId")
    private String applicationId;

    @SerializedName("user")
    private User user;

    @SerializedName("reason")
    private String reason;

    @SerializedName("createdAt")
    private Date createdAt;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
