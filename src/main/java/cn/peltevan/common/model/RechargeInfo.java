/*
 * Holds six string values bound to JSON keys by @SerializedName: bk, ik, lk and rid, plus
 * platformId and productId. Each field has a plain getter and setter, and nothing here checks or
 * combines the values.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeInfo implements Serializable {

    @SerializedName("bk")
    private String bk;
    @SerializedName("ik")
    private String ik;
    @SerializedName("lk")
    private String lk;
    @SerializedName("platformId")
    private String platformId;
    @SerializedName("productId")
    private String productId;
    @SerializedName("rid")
    private String rid;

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

    public String getLk() {
        return lk;
    }

    public void setLk(String lk) {
        this.lk = lk;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * Prints every field wrapped in single quotes, so an unset field shows as 'null'. All six
     * values appear in the output, including bk, ik and lk.
     */
    @Override
    public String toString() {
        return "RechargeInfo{" +
                "bk='" + bk + '\'' +
                ", ik='" + ik + '\'' +
                ", lk='" + lk + '\'' +
                ", platformId='" + platformId + '\'' +
                ", productId='" + productId + '\'' +
                ", rid='" + rid + '\'' +
                '}';
    }
}
