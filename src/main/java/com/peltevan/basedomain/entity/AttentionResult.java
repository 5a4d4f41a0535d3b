package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class AttentionResult implements Serializable {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
