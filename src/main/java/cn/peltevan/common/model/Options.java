/*
 * Holds one option's vote count and id; votes is a primitive long that defaults to 0, while id
 * stays null when its key is missing.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Options implements Serializable {

    @SerializedName("votes")
    private long votes;

    @SerializedName("id")
    private Long id;

    public long getVotes() {
        return votes;
    }

    public void setVotes(long votes) {
        this.votes = votes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
