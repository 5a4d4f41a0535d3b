/*
 * Mutable holder for a Topic, a boolean flag and an int type. Each field keeps its Java default
 * (null, false, 0) until its setter runs, and toString prints all three.
 */
package cn.peltevan.gacha.gquan.event;

import cn.peltevan.common.model.Topic;

//关注事件
public class AttentionEvent {
    private Topic topic;
    /**
     * Package-private, unlike topic and type, so same-package code can read it without the getter.
     */
    boolean hasAttention;

    public boolean isHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(boolean hasAttention) {
        this.hasAttention = hasAttention;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Topic getTopic() {
        return topic;
    }

    @Override
    public String toString() {
        return "AttentionEvent{" +
                "topic=" + topic +
                ", hasAttention=" + hasAttention +
                ", type=" + type +
                '}';
    }
}
