/*
 * Holds only a time value, stored as a String with no parsing or format check.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class PersonalMessage implements Serializable {

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
