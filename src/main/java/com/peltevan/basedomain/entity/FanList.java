/*
 * Holds a list of LiveUser entries in items plus a separate totalItems count. Nothing ties the two
 * together, so the count may exceed the list size.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class FanList implements Serializable {

    /**
     * totalItems : 1136132
     */

    private int totalItems;
    /**
     * The list is stored and returned by reference with no copy, so changes made through the
     * getter affect this object.
     */
    private List<LiveUser> items;

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public List<LiveUser> getItems() {
        return items;
    }

    public void setItems(List<LiveUser> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "FanList{" +
                "totalItems=" + totalItems +
                ", items=" + items +
                '}';
    }
}
