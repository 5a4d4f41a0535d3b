/*
 * Holds the result of joining a living room: a success flag, the online count, group and sharding
 * values, the chat server's type, domain and port, recent chat messages, and a list of join
 * entries. It is a Serializable value object with getters, setters and toString only. Nothing here
 * validates or converts values, so serverport stays a String and either list may be null.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class LivingRoomJoin implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes;
     * changing it makes earlier serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4118662730042553049L;
    private String chattype;
    private String serverdomain;
    private String serverport;
    private boolean success;
    private int online;
    private int group;
    private ArrayList<LiveChatMessage> msgs;
    private String sharding;
    private ArrayList<LivingRoomJoinList> list;

    public String getChattype() {
        return chattype;
    }

    public String getServerdomain() {
        return serverdomain;
    }

    public String getServerport() {
        return serverport;
    }

    public void setChattype(String chattype) {
        this.chattype = chattype;
    }

    public void setServerdomain(String serverdomain) {
        this.serverdomain = serverdomain;
    }

    public void setServerport(String serverport) {
        this.serverport = serverport;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getSharding() {
        return sharding;
    }

    public void setSharding(String sharding) {
        this.sharding = sharding;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
     */
    public ArrayList<LiveChatMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(ArrayList<LiveChatMessage> msgs) {
        this.msgs = msgs;
    }

    /**
     * The accessor pair named JoinList reads and writes the field list, again without copying.
     */
    public ArrayList<LivingRoomJoinList> getJoinList() {
        return list;
    }

    public void setJoinList(ArrayList<LivingRoomJoinList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "LivingRoomJoin{" +
                "success=" + success +
                ", online=" + online +
                ", mGroup=" + group +
                ", msgs=" + msgs +
                "shading is " + sharding +
                ", list=" + list +
                ", chattype=" + chattype +
                ", serverdomain=\'" + serverdomain + '\'' +
                ", serverport=\'" + serverport + '\'' +
                '}';
    }

}
