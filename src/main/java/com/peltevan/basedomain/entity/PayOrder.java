/*
 * Pairs an int orderId and an int result code with a payTradeNo String.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class PayOrder implements Serializable {

    /**
     * orderId is an int whose largest value is 2147483647, while payTradeNo is free text.
     */
    private int orderId;

    private int result;

    private String payTradeNo;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getPayTradeNo() {
        return payTradeNo;
    }

    public void setPayTradeNo(String payTradeNo) {
        this.payTradeNo = payTradeNo;
    }
}
