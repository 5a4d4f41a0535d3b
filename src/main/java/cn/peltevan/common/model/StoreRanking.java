/*
 * Wraps a PayStore read from the JSON key "gp"; only a getter is defined.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreRanking implements Serializable {

    public PayStore getGp() {
        return gp;
    }

    @SerializedName("gp")
    private PayStore gp;

}
