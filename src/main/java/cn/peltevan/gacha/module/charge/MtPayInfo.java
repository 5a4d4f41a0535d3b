/*
 * Serializable holder of one product's payment details; it travels in a Bundle under "info" and is
 * copied field by field into the cashier fragment's arguments. Builder() only returns a new empty
 * object, and every setter returns the same instance so the calls can be chained.
 */
package cn.peltevan.gacha.module.charge;

import cn.peltevan.common.model.CreditsProductPaymentPlatform;

import java.io.Serializable;
import java.util.List;

public class MtPayInfo implements Serializable {


    private String productId;
    private String productName;
    private long price;
    private long amount;

    /**
     * Must be a Serializable list implementation, because it is serialized with this object and
     * later cast to Serializable when copied into fragment arguments.
     */
    private List<CreditsProductPaymentPlatform> channels;

    /**
     * Copied to the fragment as the int "jumpPage"; stays 0 if never set.
     */
    private int tokenPassJumpPage;


    public int getTokenPassJumpPage() {
        return tokenPassJumpPage;
    }

    public MtPayInfo setTokenPassJumpPage(int tokenPassJumpPage) {
        this.tokenPassJumpPage = tokenPassJumpPage;
        return this;
    }

    public static MtPayInfo Builder(){

        MtPayInfo payInfo=new MtPayInfo();

        return payInfo;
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
