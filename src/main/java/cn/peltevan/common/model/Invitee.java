/*
 * Invitation summary: credits as a boxed Long that stays null when absent, and the completed and
 * uncompleted users, each group wrapped in a UserTaskInfo.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Invitee implements Serializable {

    @SerializedName("credits")
    private Long credits;

    @SerializedName("completed")
    private UserTaskInfo completed;

    @SerializedName("uncompleted")
    private UserTaskInfo uncompleted;

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public UserTaskInfo getCompleted() {
        return completed;
    }

    public void setCompleted(UserTaskInfo completed) {
        this.completed = completed;
    }

    public UserTaskInfo getUncompleted() {
        return uncompleted;
    }

    public void setUncompleted(UserTaskInfo uncompleted) {
        this.uncompleted = uncompleted;
    }

    /**
     * Non-static inner class, so an instance created in code needs an enclosing Invitee. It only
     * wraps a user list that is null when the key is missing.
     */
    public class UserTaskInfo implements Serializable {

        @SerializedName("users")
        private List<User> users;

        public List<User> getUsers() {
            return users;
        }

        public void setUsers(List<User> users) {
            this.users = users;
        }
    }

}
