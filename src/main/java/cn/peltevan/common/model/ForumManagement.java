/*
 * Holds two User lists, masters and moderators, each read by Gson from its own key; nothing here
 * keeps the lists disjoint or non-null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ForumManagement implements Serializable {

    @SerializedName("masters")
    private List<User> masters;

    @SerializedName("moderators")
    private List<User> moderators;

    public List<User> getMasters() {
        return masters;
    }

    public void setMasters(List<User> masters) {
        this.masters = masters;
    }

    public List<User> getModerators() {
        return moderators;
    }

    public void setModerators(List<User> moderators) {
        this.moderators = moderators;
    }
}
