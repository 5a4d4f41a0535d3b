/*
 * Serializable holder for one int result, read and set through its getter and setter; zero until
 * set.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class AttentionResult implements Serializable {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
