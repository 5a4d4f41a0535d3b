/*
 * Describes a medal by name and level together with a domain, a roomId and an int fan value, all
 * through plain accessors.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class Medal implements Serializable {

    private String domain;

    private String name;

    /**
     * fan and level are independent ints; nothing here checks their ranges or ties level to fan.
     */
    private int fan;

    private int level;

    private int roomId;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFan() {
        return fan;
    }

    public void setFan(int fan) {
        this.fan = fan;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
