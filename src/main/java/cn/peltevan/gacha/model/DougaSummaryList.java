/*
 * Holds DougaSummary entries from the JSON key items; the list is null when that key is absent.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.DougaSummary;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DougaSummaryList implements Serializable{
    @SerializedName("items")
    private List<DougaSummary> items;

    public List<DougaSummary> getItems() {
        return items;
    }

    public void setItems(List<DougaSummary> items) {
        this.items = items;
    }
}
