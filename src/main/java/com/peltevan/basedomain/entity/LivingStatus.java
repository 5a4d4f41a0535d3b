/*
 * Pairs an int isLive flag with an int liveSourceType, both 0 until set; He and
 * NewLiveFlow.ItemsBean also carry liveSourceType.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class LivingStatus implements Serializable {

    private int isLive;

    private int liveSourceType;

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getLiveSourceType() {
        return liveSourceType;
    }

    public void setLiveSourceType(int liveSourceType) {
        this.liveSourceType = liveSourceType;
    }
}
