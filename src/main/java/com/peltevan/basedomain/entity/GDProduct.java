package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class GDProduct implements Serializable {

    private double rmb;

    private List<Object> gbeans;

    private String productId;

    public double getRmb() {
        return rmb;
    }

    public void setRmb(double rmb) {
        this.rmb = rmb;
    }

    public List<Object> getGbeans() {
        return gbeans;
    }

    public void setGbeans(List<Object> gbeans) {
        this.gbeans = gbeans;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
