/*
 * Describes a purchasable credits package: its price amount, the credits it grants, a name, an id
 * and the payment platforms that offer it. Every field is boxed or an object and starts null, so a
 * missing JSON key can be told apart from a zero.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.CreditsProductPaymentPlatform;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreditsProduct implements Serializable {
    /**
     * 金额
     */
    @SerializedName("amount")
    private Long amount = null;

    /**
     * 悠米米数量
     */
    @SerializedName("credits")
    private Long credits = null;

    /**
     * 名称
     */
    @SerializedName("name")
    private String name = null;

    /**
     * 支付平台
     */
    @SerializedName("platforms")
    private List<CreditsProductPaymentPlatform> platforms = null;

    /**
     * id
     */
    @SerializedName("productId")
    private String productId = null;


    /**
     * Get amount
     *
     * @return amount
     */
    public Long getAmount() {
        // Returns a boxed Long; assigning a null result to a primitive long throws
        // NullPointerException.
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * Get credits
     *
     * @return credits
     */
    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    /**
     * Get name
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get platforms
     *
     * @return platforms
     */
    public List<CreditsProductPaymentPlatform> getPlatforms() {
        // Returns the stored list itself, which is null when the key was absent, so callers must
        // check before iterating.
        return platforms;
    }

    public void setPlatforms(List<CreditsProductPaymentPlatform> platforms) {
        this.platforms = platforms;
    }

    /**
     * Get productId
     *
     * @return productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Like every setter here, it stores the value as given, with no null or format check.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }



}
