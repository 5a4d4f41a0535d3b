/*
 * Gson-mapped article tab with public tagId, slug and name. The name-only constructor builds a tab
 * in code and leaves tagId and slug null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleTab implements Serializable{

    @SerializedName("tagId")
    public String tagId;

    @SerializedName("slug")
    public String slug;

    @SerializedName("name")
    public String name;

    public ArticleTab(String name) {
        this.name = name;
    }

    public ArticleTab() {
    }
}
