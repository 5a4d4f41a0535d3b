/*
 * Wraps the BangumiSummary entries found under the JSON key items; the list stays null when that
 * key is absent, so check it before iterating.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.BangumiSummary;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BamgumiSummaryList implements Serializable{

    @SerializedName("items")
    private List<BangumiSummary> items ;

    public List<BangumiSummary> getItems() {
        return items;
    }

    public void setItems(List<BangumiSummary> items) {
        this.items = items;
    }
}
