/*
 * Pairs a platform id with its PaymentInfo, mapped by Gson under "platformId" and "paymentInfo".
 * Both fields are plain references that may be null and are never checked against each other.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RechargeData implements Serializable {

    @SerializedName("platformId")
    private String platformId;

    @SerializedName("paymentInfo")
    private PaymentInfo paymentInfo;

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
}
