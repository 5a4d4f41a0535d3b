/*
 * Holds six on or off switches, for gift, shop, event, game, ad and live, read from JSON; each is
 * reached by its own getter and setter.
 */
package cn.peltevan.gacha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 各功能模块是否显示的开关，默认均显示
 */
public class ConfigFretures implements Serializable{

    /**
     * The yes default survives only when the key is missing, since Gson runs the field initializer
     * and then assigns each key it finds.
     */
    @SerializedName("gift")
    private ShowFeature gift = ShowFeature.yes;
    @SerializedName("shop")
    private ShowFeature shop = ShowFeature.yes;
    @SerializedName("event")
    private ShowFeature event = ShowFeature.yes;
    @SerializedName("game")
    private ShowFeature game = ShowFeature.yes;
    @SerializedName("ad")
    private ShowFeature ad = ShowFeature.yes;
    @SerializedName("live")
    private ShowFeature live = ShowFeature.yes;


    public ShowFeature getGift() {
        return gift;
    }

    public void setGift(ShowFeature gift) {
        this.gift = gift;
    }

    public ShowFeature getShop() {
        return shop;
    }

    public void setShop(ShowFeature shop) {
        this.shop = shop;
    }

    public ShowFeature getEvent() {
        return event;
    }

    public void setEvent(ShowFeature event) {
        this.event = event;
    }

    public ShowFeature getGame() {
        return game;
    }

    public void setGame(ShowFeature game) {
        this.game = game;
    }

    public ShowFeature getAd() {
        return ad;
    }

    public void setAd(ShowFeature ad) {
        this.ad = ad;
    }

    public ShowFeature getLive() {
        return live;
    }

    public void setLive(ShowFeature live) {
        this.live = live;
    }

    /**
     * Values match by constant name, yes or no; any other string, or an explicit null, leaves the
     * field null, so a getter can return null.
     */
    public enum ShowFeature {
        yes,
        no
    }
}
