/*
 * Extends MessageBase with a validity code, a colour, block fields, a broadcast-end flag and HTML
 * text, and adds static helpers that cut a number out of a time string. Two messages are equal
 * exactly when they have the same class and the same id, and hashCode is that id. Sets and maps
 * therefore key messages by id alone.
 */
package com.peltevan.basedomain.entity;

import java.util.Date;

public class Message extends MessageBase {
    private int isValid; //非统一协议新增参数  0：可用  -1：不可用  1 弹幕消息
    private String color;

    private boolean isBlock;

    private String RemoveBlock;//解除屏蔽用户id

    private boolean broadcastEnd;

    private String html;

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int isValid() {
        return isValid;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    public String getRemoveBlock() {
        return RemoveBlock;
    }

    public void setRemoveBlock(String removeBlock) {
        RemoveBlock = removeBlock;
    }

    public boolean isBroadcastEnd() {
        return broadcastEnd;
    }

    public void setBroadcastEnd(boolean broadcastEnd) {
        this.broadcastEnd = broadcastEnd;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    /**
     * Drops the first 6 and last 7 characters and parses the middle as milliseconds for Date; for
     * a 20-character value that is substring(6, 13). A 13-character value leaves an empty string
     * and throws NumberFormatException; a shorter one throws StringIndexOutOfBoundsException.
     */
    public static Date toDate(String value) {
        String time;
        time = value.substring(6, value.length() - 7);
        return new Date(Long.parseLong(time));
    }

    /**
     * Same slicing and failure cases as toDate, but returns the parsed long itself.
     */
    public static long toTime(String value) {
        String time = value.substring(6, value.length() - 7);
        return Long.parseLong(time);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, an instance of a subclass never equals a plain Message.
        if (o == null || getClass() != o.getClass()) return false;

        Message message = (Message) o;

        if (id != message.id) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Returns id, so equal messages always hash alike, as equals requires.
        return id;
    }

    @Override
    public String toString() {
        return "Message{" +
                "type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", grade=" + grade +
                ", number=" + number +
                ", itemType='" + itemType + '\'' +
                ", isBlock=" + isBlock +
                ", RemoveBlock='" + RemoveBlock + '\'' +
                ", isSendSelf=" + isSendSelf +
                ", color='" + color + '\'' +
                ", isValid=" + isValid +
                '}';
    }
}
