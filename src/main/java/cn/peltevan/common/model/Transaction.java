/*
 * Holds one transaction entry: a text summary, a creation time and an amount, as Gson maps them.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class Transaction implements Serializable {

    @SerializedName("summary")
    private String summary;

    @SerializedName("createdAt")
    private Date createdAt;

    /**
     * Because this is boxed, a missing amount reads as null and must be checked before unboxing in
     * sums.
     */
    @SerializedName("amount")
    private Long amount;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }
}
