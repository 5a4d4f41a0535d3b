package cn.peltevan.gacha.gquan.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the device's screen.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
