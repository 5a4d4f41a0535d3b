/*
 * Carries an int result code alongside gscore and gcoin, both kept as Strings.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class GScoreResult implements Serializable {

    private int result;

    /**
     * Stored as text, so numeric use needs parsing; LiveUserInfo keeps its gscore as an int
     * instead.
     */
    private String gscore;

    private String gcoin;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getGscore() {
        return gscore;
    }

    public void setGscore(String gscore) {
        this.gscore = gscore;
    }

    public String getGcoin() {
        return gcoin;
    }

    public void setGcoin(String gcoin) {
        this.gcoin = gcoin;
    }
}
