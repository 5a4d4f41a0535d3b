/*
 * Serializable pair of a room id and a user id; both are ints, zero until set.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class WebSocketAuth implements Serializable {

    private int roomId;

    private int userId;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
