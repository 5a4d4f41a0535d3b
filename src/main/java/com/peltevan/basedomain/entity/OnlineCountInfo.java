/*
 * Wraps one int count that reads 0 until setCount is called.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class OnlineCountInfo implements Serializable {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
