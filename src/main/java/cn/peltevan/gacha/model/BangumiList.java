/*
 * Holds BangumiSummary entries from the items key and has the same shape as BamgumiSummaryList, so
 * either type can parse the same JSON.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.BangumiSummary;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BangumiList implements Serializable{

    @SerializedName("items")
    private List<BangumiSummary> items;

    public List<BangumiSummary> getItems() {
        return items;
    }

    public void setItems(List<BangumiSummary> items) {
        this.items = items;
    }
}
