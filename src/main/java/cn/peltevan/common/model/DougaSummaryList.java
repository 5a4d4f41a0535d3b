/*
 * Gson-mapped wrapper whose single items field holds the DougaSummary entries of a response; items
 * stays null when the key is absent.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DougaSummaryList implements Serializable
{
    @SerializedName("items")
    private List<DougaSummary> items;

    public List<DougaSummary> getItems()
    {
        return items;
    }

    public void setItems(List<DougaSummary> items)
    {
        this.items = items;
    }
}
