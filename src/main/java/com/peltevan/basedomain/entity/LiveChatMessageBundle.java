/*
 * Serializable page of LiveChatMessage entries with a long from and an int next.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class LiveChatMessageBundle implements Serializable {

    public long from;
    public int next;
    public List<LiveChatMessage> list;
}
