/*
 * Gson-mapped wrapper that holds an "items" array of BangumiSummary entries and has an explicit
 * no-argument constructor. items stays null until it is set or deserialized.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BangumiList implements Serializable{

    @SerializedName("items")
    private List<BangumiSummary> items;

    public BangumiList() {
    }

    public List<BangumiSummary> getItems() {
        return items;
    }

    public void setItems(List<BangumiSummary> items) {
        this.items = items;
    }
}
