/*
 * Bundles a product id with two numeric amounts, one int and one double, through plain accessors.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class GDProduct implements Serializable {

    /**
     * As a double, rmb holds decimals approximately: 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double rmb;

    private int gbeans;

    private String productId;

    public double getRmb() {
        return rmb;
    }

    public void setRmb(double rmb) {
        this.rmb = rmb;
    }

    public int getGbeans() {
        return gbeans;
    }

    public void setGbeans(int gbeans) {
        this.gbeans = gbeans;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
