package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class GetBeanResult implements Serializable {

    private String result;

    private long gbeans;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getGbeans() {
        return gbeans;
    }

    public void setGbeans(long gbeans) {
        this.gbeans = gbeans;
    }
}
