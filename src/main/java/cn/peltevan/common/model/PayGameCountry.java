/*
 * Holds two PayStore entries that Gson reads from the JSON keys "as" and "gp", with plain getters
 * and setters. Either entry stays null when its key is absent.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付相关
 */

public class PayGameCountry implements Serializable {

    @SerializedName("as")
    private PayStore as;
    @SerializedName("gp")
    private PayStore gp;

    public PayStore getAs() {
        return as;
    }

    public void setAs(PayStore as) {
        this.as = as;
    }

    public PayStore getGp() {
        return gp;
    }

    public void setGp(PayStore gp) {
        this.gp = gp;
    }

}
