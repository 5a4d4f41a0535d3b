/*
 * Serializable result pair made of an int result code and a url string, both read and written
 * through plain accessors with no checks.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class SendCoverResult implements Serializable {

    private int result;

    private String url;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
