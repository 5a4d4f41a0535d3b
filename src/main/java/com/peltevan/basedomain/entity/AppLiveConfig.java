/*
 * Holds live settings: a chat server name and a list of hot words. The list is stored and returned
 * as the same reference, so a caller's changes to it show up here. Serializing this object works
 * only if the list object itself is Serializable.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class AppLiveConfig implements Serializable {

    private String chatServerName;
    private List<String> hotWords;

    public String getChatServerName() {
        return chatServerName;
    }

    public void setChatServerName(String chatServerName) {
        this.chatServerName = chatServerName;
    }

    public List<String> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<String> hotWords) {
        this.hotWords = hotWords;
    }

    @Override
    public String toString() {

        return "AppLiveConfig{" +
                "chatServerName='" + chatServerName + '\'' +
                ", hotWords=" + hotWords +
                '}';
    }
}
