/*
 * Holds an int result code, a text message and two long values, gscore and gcoin. The class
 * comment lists field types rather than sample values. No toString is defined, so logs show
 * Object's default form.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class GFChangeResult implements Serializable{
    /**
     * result : int
     * gscore : long
     * gcoin : long
     * message : string
     */

    private int result;
    private long gscore;
    private long gcoin;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public long getGscore() {
        return gscore;
    }

    public long getGcoin() {
        return gcoin;
    }

    public void setGscore(long gscore) {
        this.gscore = gscore;
    }

    public void setGcoin(long gcoin) {
        this.gcoin = gcoin;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
