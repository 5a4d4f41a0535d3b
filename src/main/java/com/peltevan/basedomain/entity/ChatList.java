/*
 * Serializable holder of a list of message strings; the list is stored and returned as given, and
 * is null until set.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class ChatList implements Serializable {

    private List<String> msgs;

    public List<String> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<String> msgs) {
        this.msgs = msgs;
    }
}
