/*
 * Gson-mapped credits product: amount, credits, name, product id and the payment platforms it can
 * be bought through, each with a getter and a setter. amount and credits are boxed Longs that
 * start as null, so an absent key stays null rather than 0. Callers must check them before
 * unboxing.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreditsProduct implements Serializable{

    @SerializedName("amount")
    private Long amount = null;

    @SerializedName("credits")
    private Long credits = null;

    @SerializedName("name")
    private String name = null;

    /**
     * Has no initializer, so this is null when the JSON has no "platforms" key.
     */
    @SerializedName("platforms")
    private List<CreditsProductPaymentPlatform> platforms;

    @SerializedName("productId")
    private String productId = null;

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CreditsProductPaymentPlatform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<CreditsProductPaymentPlatform> platforms) {
        this.platforms = platforms;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
