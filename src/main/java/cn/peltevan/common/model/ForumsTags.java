/*
 * Pairs one Tag with a list of Forum objects, both read by Gson from the keys in their annotations
 * and reached through getters and setters.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ForumsTags implements Serializable {

    @SerializedName("tag")
    private Tag tag;

    @SerializedName("forums")
    private List<Forum> forums;

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public List<Forum> getForums() {
        return forums;
    }

    public void setForums(List<Forum> forums) {
        this.forums = forums;
    }
}
