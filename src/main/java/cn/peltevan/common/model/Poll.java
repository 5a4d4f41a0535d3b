/*
 * Describes a poll as Gson reads it: its options, vote and voter counts, choice limit, expiry and
 * type. The methods only get or set fields, so nothing here enforces maxChoices or checks
 * expireAt.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Poll implements Serializable {

    @SerializedName("options")
    private List<PollOption> options;

    /**
     * votes is a long while voted and voters are ints; all three are primitives that read as 0
     * when their keys are missing.
     */
    @SerializedName("votes")
    private long votes;

    /**
     * A boxed Integer, so an absent limit stays null rather than 0.
     */
    @SerializedName("maxChoices")
    private Integer maxChoices;

    @SerializedName("expireAt")
    private Date expireAt;

    @SerializedName("type")
    private Poll.TypeEnum type;

    @SerializedName("voted")
    private int voted;

    @SerializedName("voters")
    private int voters;

    public List<PollOption> getOptions() {
        return options;
    }

    public void setOptions(List<PollOption> options) {
        this.options = options;
    }

    public long getVotes() {
        return votes;
    }

    public void setVotes(long votes) {
        this.votes = votes;
    }

    public Integer getMaxChoices() {
        return maxChoices;
    }

    public void setMaxChoices(Integer maxChoices) {
        this.maxChoices = maxChoices;
    }

    public Date getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(Date expireAt) {
        this.expireAt = expireAt;
    }

    public Poll.TypeEnum getType() {
        return type;
    }

    public void setType(Poll.TypeEnum type) {
        this.type = type;
    }

    public int getVoted() {
        return voted;
    }

    public void setVoted(int voted) {
        this.voted = voted;
    }

    public int getVoters() {
        return voters;
    }

    public void setVoters(int voters) {
        this.voters = voters;
    }

    /**
     * image is the only constant; Gson turns any other type string into null.
     */
    public static enum TypeEnum {
        image
    }
}
