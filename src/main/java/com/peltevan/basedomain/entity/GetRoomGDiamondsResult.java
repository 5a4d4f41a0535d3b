/*
 * Holds a result code, a long count and a message. The fields are package-private, and result is
 * declared after the setters. toString still prints result first, then count and message.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class GetRoomGDiamondsResult implements Serializable {
    long count;
    String message;

    public void setResult(int result) {
        this.result = result;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    int result;

    public int getResult() {
        return result;
    }

    public long getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "GetRoomGDiamondsResult{" +
                "result=" + result +
                ", count=" + count +
                ", message='" + message + '\'' +
                '}';
    }
}
