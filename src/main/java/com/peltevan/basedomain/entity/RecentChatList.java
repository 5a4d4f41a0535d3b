/*
 * Serializable wrapper around a list of ChatMsg objects, with a plain setter and getter and a
 * toString that prints the list.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class RecentChatList implements Serializable {

    List<ChatMsg> msgs;


    public void setMsgs(List<ChatMsg> msgs) {
        this.msgs = msgs;
    }

    public List<ChatMsg> getMsgs() {
        return msgs;
    }

    @Override
    public String toString() {
        return "RecentChatList{" +
                "msgs=" + msgs +
                '}';
    }
}
