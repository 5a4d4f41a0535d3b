/*
 * Gson-mapped title and id of a game linked to an article; the id is a boxed Long, so it is null
 * when absent from the JSON.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleRelateGame implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("id")
    private Long id;
    public String getTitle() {
        return title;
    }

    public Long getId() {
        return id;
    }
}
