/*
 * Turns level numbers and type codes into drawable resource ids. The two level lookups build a
 * resource name at runtime through the shared application context, and the type lookup uses a
 * fixed switch.
 */
package cn.peltevan.gacha.gquan.util;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;

public class LevelHelper {
    /**
     * Returns 0 when no drawable named icon_lv plus the level exists, because getIdentifier
     * reports a missing name that way.
     */
    public static int getLevelIcon(int level) {
        return Common.context.getResources().getIdentifier("icon_lv" + level,
                "drawable", Common.context.getPackageName());
    }


    /**
     * Types 4 and 9 share the blue icon; every other type, including 0 and negatives, gets
     * drawable_nothing.
     */
    public static int getVIcon(int type){
        switch (type){
            case 1:
                return R.drawable.icon_v_yellow;
            case 2:
                return R.drawable.icon_v_red;
            case 4:
            case 9:
                return R.drawable.icon_v_blue;
            default:
               return R.drawable.drawable_nothing;
        }
    }

    public static int getLiveLevelIcon(int level){
        // Levels outside 1..99 fall back to live_navigation_1: both 0 and 100 give it, while 42
        // gives live_navigation_42.
        if(level <= 0 || level >= 100) {
            return Common.context.getResources().getIdentifier("live_navigation_1",
                    "drawable", Common.context.getPackageName());
        }
        return Common.context.getResources().getIdentifier("live_navigation_" + level,
                "drawable", Common.context.getPackageName());
    }
}
