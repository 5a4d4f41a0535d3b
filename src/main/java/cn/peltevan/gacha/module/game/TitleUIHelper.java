/*
 * Turns a scroll offset i, measured against toolbarFltHeight, into a title fade, either as a white
 * colour with an alpha channel or as a 0–1 fraction.
 */
package cn.peltevan.gacha.module.game;

import android.animation.FloatEvaluator;
import android.graphics.Color;

import cn.peltevan.gacha.GuluguluApp;

public class TitleUIHelper {
  private static final FloatEvaluator evaluator = new FloatEvaluator();

  public static int getTitleColor(int i, int toolbarFltHeight){

    // The offset's sign is dropped and the result clamped to 0–1. For example, i = -60 with a
    // height of 120 gives 0.5 and an alpha of (int) 127.5 = 127.
    float fraction = limit((Math.abs(i) * 1f / toolbarFltHeight), 0f, 1f);
    float alpha = evaluator.evaluate(fraction, 0, 255);
    return Color.argb((int) alpha, 255, 255, 255);
  }

  public static float getTitleAlpha(int i, int toolbarFltHeight){

    return limit((Math.abs(i) * 1f / toolbarFltHeight), 0f, 1f);
  }

  private static float limit(float num, float min, float max) {
    return Math.max(Math.min(num, max), min);
  }

  private static int dp2px(int dip){
    float scale = GuluguluApp.getInstance().getResources().getDisplayMetrics().density;
    return (int) ((dip >= 0 ? 1 : -1) * 0.5f + dip * scale);
  }
}
