/*
 * Wraps one list of Options under the JSON key "options". The setter keeps the caller's list and
 * the getter hands back that same instance.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PostVotePollInfo implements Serializable {

    @SerializedName("options")
    private List<Options> options;

    public List<Options> getOptions() {
        return options;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }
}
