/*
 * Serializable holder for one McHashMap from String keys to SingleGift values, read and replaced
 * through a plain getter and setter.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

/**
 * 礼物map实体
 */
public class GiftMap implements Serializable {
    /**
     * Null until setGiftMap runs; toString then prints "null" for it.
     */
    McHashMap<String, SingleGift> giftMap;

    public McHashMap<String, SingleGift> getGiftMap() {
        return giftMap;
    }

    public void setGiftMap(McHashMap<String, SingleGift> giftMap) {
        this.giftMap = giftMap;
    }

    @Override
    public String toString() {
        return "GiftMap{" +
                "giftMap=" + giftMap +
                '}';
    }
}
