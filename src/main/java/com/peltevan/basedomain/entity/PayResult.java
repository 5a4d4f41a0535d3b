/*
 * Serializable holder for a single package-private String, pay_result, read and written through
 * one getter and one setter.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class PayResult implements Serializable {
    public void setPay_result(String pay_result) {
        this.pay_result = pay_result;
    }

    public String getPay_result() {
        return pay_result;
    }

    String pay_result;
    
}
