/*
 * Pairs an int result code with a gbeans count held as a long.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class GetBeanResult implements Serializable {

    private int result;

    /**
     * A long here but an int in GDProduct, so copying a value across narrows it.
     */
    private long gbeans;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public long getGbeans() {
        return gbeans;
    }

    public void setGbeans(long gbeans) {
        this.gbeans = gbeans;
    }
}
