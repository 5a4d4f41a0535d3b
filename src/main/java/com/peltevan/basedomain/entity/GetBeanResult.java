package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class GetBeanResult implements Serializable {

    private String result;

    private List<Object> gbeans;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<Object> getGbeans() {
        return gbeans;
    }

    public void setGbeans(List<Object> gbeans) {
        this.gbeans = gbeans;
    }
}
