/*
 * Carries one voter's entry in a poll: the voter's id string, the User object and a vote count,
 * each bound by @SerializedName to a JSON key of the same name.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PollVoter  implements Serializable {
    public String getVoterId() {
        return voterId;
    }

    public void setVoterId(String voterId) {
        this.voterId = voterId;
    }

    public User getVoter() {
        return voter;
    }

    public void setVoter(User voter) {
        this.voter = voter;
    }

    public Long getVotes() {
        return votes;
    }

    public void setVotes(Long votes) {
        this.votes = votes;
    }

    @SerializedName("voterId")
    private String voterId = null;
    @SerializedName("voter")
    private User voter = null;
    /**
     * Boxed, so a missing key stays null and is distinct from zero votes.
     */
    @SerializedName("votes")
    private Long votes = null;


}
