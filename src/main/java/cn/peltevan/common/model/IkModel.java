/*
 * Pairs two strings read from the "ik" and "app_an" keys, both null until set. The app_an
 * accessors sit above their field, which makes no difference in Java.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

public class IkModel {
    @SerializedName("ik")
    private String ik = null;

    public String getApp_an() {
        return app_an;
    }

    public void setApp_an(String app_an) {
        this.app_an = app_an;
    }

    @SerializedName("app_an")
    private String app_an = null;

    public IkModel() {

    }

    public String getIk() {
        return ik;
    }

    public void setIk(String ik) {
        this.ik = ik;
    }
}
