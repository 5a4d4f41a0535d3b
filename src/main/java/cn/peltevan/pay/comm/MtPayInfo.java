/*
 * Serializable carrier for product and payment-channel details, passed to the cashier activity in
 * a Bundle under "info" and unpacked field by field into fragment arguments. Every setter returns
 * this, so calls chain from Builder().
 */
package cn.peltevan.pay.comm;

import cn.peltevan.common.model.CreditsProductPaymentPlatform;

import java.io.Serializable;
import java.util.List;

public class MtPayInfo implements Serializable {
    private long amount;
    private String productName;
    private String productId;
    private long price;
    /**
     * Must be a Serializable list implementation, because it is stored in fragment arguments with
     * a Serializable cast.
     */
    private List<CreditsProductPaymentPlatform> channels;

    private int tokenPassJumpPage;

    public int getTokenPassJumpPage() {
        return tokenPassJumpPage;
    }

    public MtPayInfo setTokenPassJumpPage(int tokenPassJumpPage) {
        this.tokenPassJumpPage = tokenPassJumpPage;
        return this;
    }

    /**
     * Returns a fresh instance where every unset field stays at its default: 0 for the numbers and
     * null for the strings and channels.
     */
    public static MtPayInfo Builder() {
        MtPayInfo info = new MtPayInfo();
        return info;
    }

    public String getProductId() {
        return productId;
    }

    public MtPayInfo setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public MtPayInfo setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public long getPrice() {
        return price;
    }

    public MtPayInfo setPrice(long price) {
        this.price = price;
        return this;
    }

    public long getAmount() {
        return amount;
    }

    public MtPayInfo setAmount(long amount) {
        this.amount = amount;
        return this;
    }

    public List<CreditsProductPaymentPlatform> getChannels() {
        return channels;
    }

    public MtPayInfo setChannels(List<CreditsProductPaymentPlatform> channels) {
        this.channels = channels;
        return this;
    }
}
