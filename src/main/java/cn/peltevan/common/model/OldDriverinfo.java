/*
 * Wraps a list of User objects that Gson reads from the key items; the list is null when the key
 * is absent.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class OldDriverinfo implements Serializable {

    @SerializedName("items")
    private List<User> items;

    public List<User> getItems() {
        return items;
    }

    public void setItems(List<User> items) {
        this.items = items;
    }
}
