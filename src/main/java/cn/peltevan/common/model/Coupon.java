/*
 * Holds one coupon code, read by Gson from the JSON key "code", with a getter and setter.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Coupon implements Serializable {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
