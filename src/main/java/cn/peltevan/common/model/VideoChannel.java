/*
 * One node of a channel tree read from JSON: an id, a name, and children of the same type, so Gson
 * fills nested levels to whatever depth the JSON has.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class VideoChannel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Null, not empty, when the JSON has no children key, so a walk over the tree has to treat
     * null as a leaf.
     */
    @SerializedName("children")
    private List<VideoChannel> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VideoChannel> getChildren() {
        return children;
    }

    public void setChildren(List<VideoChannel> children) {
        this.children = children;
    }
}
