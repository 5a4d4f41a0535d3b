/*
 * Wraps a list of ItemsBean whose nested class declares no fields, so the items carry no data.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class PlayBackBean implements Serializable {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {
    }
}
