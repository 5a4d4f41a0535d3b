/*
 * Builds a display price for a game from its regions under platform key "1", putting the currency
 * symbol of the price's region, taken from the app config, before the number. The region-to-symbol
 * map is filled on first use and kept for the process.
 */
package cn.peltevan.common.util;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePlatformRegion;
import cn.peltevan.common.model.GameRegion;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PriceUtil {
    private static Map<String, String> moneyName = new HashMap<>();

    public static String getShowPrice(Game game) {
        initMoneyMap();
        try {
            Map<String, GamePlatformRegion> map = game.getPlatforms().get("1").getRegions();
            Iterator<Map.Entry<String, GamePlatformRegion>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, GamePlatformRegion> entry = iterator.next();
                // The first region with a positive price in the map's iteration order wins; if
                // none has one, or any lookup throws, the result is "0".
                if (entry.getValue().getPrice() > 0) {
                    return moneyName.get(entry.getKey()) + " " + entry.getValue().getPrice();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    private static synchronized void initMoneyMap() {
        // Only an empty map is filled, so later config changes don't reach it; a region id absent
        // from the config prints as null before the price.
        if (moneyName.size() <= 0) {
            List<GameRegion> regionList = ConfigCacher.getConfig().getGame().getRegions();
            for (GameRegion region : regionList) {
                moneyName.put(region.getId(), region.getCurrency().getSymbol());
            }
        }
    }
}
