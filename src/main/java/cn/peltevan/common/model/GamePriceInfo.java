/*
 * Groups a display region label, price text and region id. The constructor takes them in that
 * order, and all three fields stay public and writable.
 */
package cn.peltevan.common.model;

public class GamePriceInfo {

    public String displayRegion;
    public String displayPrice;
    public String regionId;

    public GamePriceInfo(String displayRegion, String displayPrice, String regionId) {
        this.displayPrice = displayPrice;
        this.displayRegion = displayRegion;
        this.regionId = regionId;
    }
}
