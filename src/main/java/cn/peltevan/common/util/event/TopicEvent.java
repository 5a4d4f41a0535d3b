/*
 * Defines a string-keyed event with three predefined topic names for refreshing, deleting or
 * sending a topic.
 */
package cn.peltevan.common.util.event;

public class TopicEvent {
    public static final String TOPIC_REFRESH = "TOPIC_REFRESH";
    public static final String TOPIC_DELETE = "TOPIC_DELETE";
    public static final String TOPIC_SEND = "TOPIC_SEND";

    public TopicEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    private String event;
}
