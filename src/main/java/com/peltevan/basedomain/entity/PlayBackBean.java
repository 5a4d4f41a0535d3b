package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class PlayBackBean implements Serializable {

    private List<Object> items;

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {
    }
}
