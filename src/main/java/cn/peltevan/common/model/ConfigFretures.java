/*
 * Gson-mapped feature switches for gift, shop, event, game, ad and live, each a YesNo. Field
 * initializers make every switch yes when its key is absent from the JSON. Only event has a
 * setter.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigFretures implements Serializable {
    /**
     * Gson writes non-primitive fields even when the value is null, so an explicit null in the
     * JSON replaces the yes default with null.
     */
    @SerializedName("gift")
    private YesNo gift = YesNo.yes;
    @SerializedName("shop")
    private YesNo shop = YesNo.yes;
    @SerializedName("event")
    private YesNo event = YesNo.yes;
    @SerializedName("game")
    private YesNo game = YesNo.yes;
    @SerializedName("ad")
    private YesNo ad = YesNo.yes;
    @SerializedName("live")
    private YesNo live = YesNo.yes;

    public YesNo getGift() {
        return gift;
    }

    public YesNo getShop() {
        return shop;
    }

    public YesNo getEvent() {
        return event;
    }

    public void setEvent(YesNo event) {
        this.event = event;
    }

    public YesNo getGame() {
        return game;
    }

    public YesNo getAd() {
        return ad;
    }

    public YesNo getLive() {
        return live;
    }
}
