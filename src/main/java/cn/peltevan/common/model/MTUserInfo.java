/*
 * Holds five string values that Gson reads from the keys rid, lk, bk, ik and username, with a
 * getter and a setter for each. Every field is a String, so a missing key leaves null, and nothing
 * here checks or combines the values.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MTUserInfo implements Serializable {

    @SerializedName("rid")
    private String rid;

    @SerializedName("lk")
    private String lk;

    @SerializedName("bk")
    private String bk;

    @SerializedName("ik")
    private String ik;

    @SerializedName("username")
    private String username;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getLk() {
        return lk;
    }

    public void setLk(String lk) {
        this.lk = lk;
    }

    public String getBk() {
        return bk;
    }

    public void setBk(String bk) {
        this.bk = bk;
    }

    public String getIk() {
        return ik;
    }

    public void setIk(String ik) {
        this.ik = ik;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
