/*
 * Holds a prepay id string and an ExData object for a payment, both read by Gson, and each is null
 * when its key is missing.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentInfo implements Serializable {

    @SerializedName("prepayId")
    private String prepayId;

    @SerializedName("exData")
    private ExData exData;

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public ExData getExData() {
        return exData;
    }

    public void setExData(ExData exData) {
        this.exData = exData;
    }
}
