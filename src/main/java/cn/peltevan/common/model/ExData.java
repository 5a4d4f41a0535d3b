/*
 * Carries seven String parameters read by Gson from the keys in their annotations: app and partner
 * ids, a prepay id, a package value, a nonce string, a time stamp and a sign value. Each one has a
 * plain getter and setter.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ExData implements Serializable {

    @SerializedName("appId")
    private String appId;

    @SerializedName("partnerId")
    private String partnerId;

    @SerializedName("prepayId")
    private String prepayId;

    /**
     * packageValue is filled only from the JSON key packageValue; a body that uses any other key
     * for this value leaves the field null.
     */
    @SerializedName("packageValue")
    private String packageValue;

    @SerializedName("nonceStr")
    private String nonceStr;

    /**
     * timeStamp is a String, so it is passed on exactly as the JSON gave it and needs parsing
     * before any time arithmetic.
     */
    @SerializedName("timeStamp")
    private String timeStamp;

    /**
     * sign is stored as received; nothing here computes it or checks it against the other fields.
     */
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
