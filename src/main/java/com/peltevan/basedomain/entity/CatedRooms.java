/*
 * Holds recommended rooms: items is a list of LiveRoom entries and totalItems is a separate count.
 * Nothing keeps totalItems equal to items.size(), so 50 total with 10 items is a valid state.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐房间
 *
 * @see CatedRooms
 */
public class CatedRooms implements Serializable {
    private int totalItems;
    private List<LiveRoom> items;

    public int getTotalItems() {
        return totalItems;
    }

    public List<LiveRoom> getItems() {
        return items;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setItems(List<LiveRoom> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "CatedRooms{" +
                "totalItems=" + totalItems +
                ", items=" + items +
                '}';
    }
}
