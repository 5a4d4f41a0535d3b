/*
 * Gson-mapped title entry with a name, a slug and a tag id. The one-argument constructor sets only
 * the name and leaves slug and tagId null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoTitleModel implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("slug")
    public String slug;
    @SerializedName("tagId")
    public String tagId;

    public InfoTitleModel() {

    }

    public InfoTitleModel(String tagName) {
        this.name = tagName;
    }

}
