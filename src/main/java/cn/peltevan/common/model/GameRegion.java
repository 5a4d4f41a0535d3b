/*
 * Describes one game region by id and name, with its currency code and symbol in a nested Currency
 * object and a paidRank flag, all read by Gson.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GameRegion implements Serializable {

    @SerializedName("id")
    private String id;

    /**
     * name is public as well as having accessors, so it can be read or written without them.
     */
    @SerializedName("name")
    public String name;

    @SerializedName("currency")
    private Currency currency;

    @SerializedName("paidRank")
    private YesNo paidRank;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public YesNo getPaidRank() {
        return paidRank;
    }

    /**
     * Whether the region has a paid-games ranking besides the free one.
     */
    public boolean hasPaidRank() {
        // Enum constants are singletons, so == is enough here; a null paidRank, from a missing or
        // unmatched JSON value, returns false.
        return paidRank == YesNo.yes;
    }

    /**
     * Currency is Serializable so that a GameRegion holding one can itself be serialized.
     */
    public static class Currency implements Serializable {

        @SerializedName("code")
        private String code;

        @SerializedName("symbol")
        private String symbol;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
