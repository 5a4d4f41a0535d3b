/*
 * Holds three int values returned when a broadcast starts: roomId, certOrderId and a result code,
 * each reading 0 until set. No toString is defined, so logs show only Object's default
 * class-and-hash form.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

/**
 * 开始直播后返回的麦序id，房间id
 *
 * @see CreateRoomInfo
 */
public class CreateRoomInfo implements Serializable {
    private int roomId;
    private int certOrderId;
    private int result;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getCertOrderId() {
        return certOrderId;
    }

    public void setCertOrderId(int certOrderId) {
        this.certOrderId = certOrderId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
