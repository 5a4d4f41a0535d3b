/*
 * Serializable room entry identified solely by roomId: equality, hash code and ordering all use
 * that id and ignore cover, so two entries with the same id count as equal in sets and maps.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class RoomData implements Serializable,Comparable<RoomData> {
    private int roomId;
    /**
     * Starts as a fixed default image address until setCover replaces it.
     */
    private String cover = "http://img2.cdn.example/03af/d951/602f/84a7/74b0/a770/892a/f6f4.jpg";

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public String toString() {
        return "RoomData{" +
                "roomId=" + roomId +
                ", cover='" + cover + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof RoomData) {
            RoomData data = (RoomData) obj;
            return data.getRoomId() == this.roomId;

        }
        return false;
    }

    @Override
    public int hashCode() {
        return roomId;
    }

    @Override
    public int compareTo(RoomData o) {
        // A null argument yields -1, so this instance sorts before null instead of throwing.
        if (o == null) {
            return -1;
        }

        // Orders by ascending id: id 5 against id 3 gives 2, a positive result that places 5 after
        // 3.
        return this.roomId - o.getRoomId();
    }
}
