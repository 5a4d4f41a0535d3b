/*
 * Wraps a JSON object whose items array Gson reads into a list of Transaction objects.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class data implements Serializable {

    @SerializedName("items")
    private List<Transaction> items;

    public List<Transaction> getItems() {
        return items;
    }

    public void setItems(List<Transaction> items) {
        this.items = items;
    }
}
