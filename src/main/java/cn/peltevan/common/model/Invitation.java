/*
 * Wraps the single invitee of an invitation, which Gson reads from the key invitee.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Invitation implements Serializable {

    @SerializedName("invitee")
    private Invitee invitee;

    public Invitee getInvitee() {
        return invitee;
    }

    public void setInvitee(Invitee invitee) {
        this.invitee = invitee;
    }
}
