package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class SendCoverResult implements Serializable {

    private String result;

    private Url url;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Url getUrl() {
        return url;
    }

    public void setUrl(Url url) {
        this.url = url;
    }
}
