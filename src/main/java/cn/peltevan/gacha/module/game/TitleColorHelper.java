/*
 * Converts a scroll offset into a fixed green-teal color whose opacity grows with the distance
 * scrolled.
 */
package cn.peltevan.gacha.module.game;

import android.animation.FloatEvaluator;
import android.graphics.Color;

import cn.peltevan.gacha.GuluguluApp;

/**
 * 用于给滚动的控件设置透明度
 */

public class TitleColorHelper {

    private static final FloatEvaluator evaluator = new FloatEvaluator();

    /**
     * The alpha is linear in |offset|/total. For example, an offset of -50 with a total of 200
     * gives fraction 0.25 and alpha 63.75, which is truncated to 63.
     */
    public static int getTitleColor(int offset, int total) {
        float fraction = Math.abs(offset)*1.0f/total;

        float alpha =evaluator.evaluate(fraction,0 , 255);


        return Color.argb((int)alpha,63,212,170);

    }
    private static float limit(float num, float min, float max) {
        return Math.max(Math.min(num, max), min);
    }
    private static int dp2px(int dp) {
        float density = GuluguluApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

}
