/*
 * Serializable wrapper around one list of RoomData items; the list is null until setData is
 * called.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class RoomIdList implements Serializable {

    private List<RoomData> data;

    public List<RoomData> getData() {
        return data;
    }

    public void setData(List<RoomData> data) {
        this.data = data;
    }
}
