package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class LivingRoomInfo implements Serializable {

    private int roomId;

    private String upStreamUrl;

    private int result;

    private String domain;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getUpStreamUrl() {
        return upStreamUrl;
    }

    public void setUpStreamUrl(String upStreamUrl) {
        this.upStreamUrl = upStreamUrl;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
