/*
 * Maps per-region lists of strings from JSON, one list per key such as "cn" or "jp", and answers
 * whether a region's list contains the marker "paid". The "cn" key lands in cnStoreList, while
 * getCn and setCn keep the key's name; the other regions use fields named after their keys.
 * hasPaid reads the fields directly, so a list replaced through a setter is what later checks see.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.util.ListUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayStore implements Serializable {

    @SerializedName("cn")
    private List<String> cnStoreList;
    @SerializedName("tw")
    private List<String> tw;
    @SerializedName("hk")
    private List<String> hk;
    @SerializedName("jp")
    private List<String> jp;
    @SerializedName("us")
    private List<String> us;
    @SerializedName("ca")
    private List<String> ca;
    @SerializedName("nz")
    private List<String> nz;

    public List<String> getCn() {
        return this.cnStoreList;
    }

    public void setCn(List<String> cnStoreList) {
        this.cnStoreList = cnStoreList;
    }

    public List<String> getTw() {
        return this.tw;
    }

    public void setTw(List<String> tw) {
        this.tw = tw;
    }

    public List<String> getHk() {
        return this.hk;
    }

    public void setHk(List<String> hk) {
        this.hk = hk;
    }

    public List<String> getJp() {
        return this.jp;
    }

    public void setJp(List<String> jp) {
        this.jp = jp;
    }

    public List<String> getUs() {
        return this.us;
    }

    public void setUs(List<String> us) {
        this.us = us;
    }

    public List<String> getCa() {
        return this.ca;
    }

    public void setCa(List<String> ca) {
        this.ca = ca;
    }

    public List<String> getNz() {
        return this.nz;
    }

    public void setNz(List<String> nz) {
        this.nz = nz;
    }

    /**
     * Picks the list by an exact, case-sensitive match on regionId, so "CN" matches no case.
     * Example: with jp = ["free", "paid"], hasPaid("jp") returns true; with jp = ["free"] it
     * returns false.
     */
    public boolean hasPaid(String regionId) {
        boolean hasPaid = false;
        // unknown or missing region counts as not paid
        if (regionId == null) {
            return hasPaid;
        }
        switch (regionId) {
            case "cn":
                // The ListUtils.isEmpty check runs before contains, so a list it rejects leaves
                // hasPaid false and contains is never called on it.
                if (!ListUtils.isEmpty(cnStoreList)) {
                    hasPaid = cnStoreList.contains("paid");
                }
                break;
            case "tw":
                if (!ListUtils.isEmpty(tw)) {
                    hasPaid = tw.contains("paid");
                }
                break;
            case "hk":
                if (!ListUtils.isEmpty(hk)) {
                    hasPaid = hk.contains("paid");
                }
                break;
            case "jp":
                if (!ListUtils.isEmpty(jp)) {
                    hasPaid = jp.contains("paid");
                }
                break;

            case "us":
                if (!ListUtils.isEmpty(us)) {
                    hasPaid = us.contains("paid");
                }
                break;
            case "ca":
                if (!ListUtils.isEmpty(ca)) {
                    hasPaid = ca.contains("paid");
                }
                break;
            case "nz":
                if (!ListUtils.isEmpty(nz)) {
                    hasPaid = nz.contains("paid");
                }
                break;

        }
        return hasPaid;
    }
}
