/*
 * Maps a scroll value to the title bar's look. A fraction from 0 to 1 over 180 dp sets the alpha
 * of the bar's accent colour. The title is shown once that fraction reaches 0.6.
 */
package cn.peltevan.gacha.module.game.publisher;

import android.animation.FloatEvaluator;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.peltevan.gacha.GuluguluApp;

public class PublisherUiHelper {
    private static final int DISTANCE_START = 0;
    /**
     * Computed in a static initializer, so the app instance must exist when this class is first
     * used.
     */
    private static final int DISTANCE_END = dp2px(180);
    private static final int DISTANCE_TOTAL = DISTANCE_END - DISTANCE_START;

    private static final int[] RGB_ACCENT = {63, 212, 170};

    private static final FloatEvaluator sEval = new FloatEvaluator();

    public static void handleScroll(FrameLayout titleBar, TextView tvTitle, int dy){
        int distance = 0+dy;
        // Clamped to the range 0 to 1; for example, at 3x density DISTANCE_TOTAL is 540 px, so a
        // dy of 324 gives 0.6 and shows the title, while a negative dy gives 0.
        float fraction = limit(distance*1f/ DISTANCE_TOTAL,0,1);

        String title = fraction >= 0.6 ? "厂商详情" : "";
        // Compares the text before setting it, so the title is not reset on every scroll event.
        if(!title.equals(tvTitle.getText().toString())) tvTitle.setText(title);

        // Interpolates from 0 to 255 and is truncated when cast; a fraction of 0.6 gives an alpha
        // of 153.
        float alpha = sEval.evaluate(fraction, 0, 255);
        titleBar.setBackgroundColor(Color.argb(((Float) alpha).intValue(),RGB_ACCENT[0],RGB_ACCENT[1],RGB_ACCENT[2]));
    }

    private static float limit(float num,float min,float max){
        return Math.max(Math.min(num,max),min);
    }

    private static int dp2px(int dip) {
        float scale = GuluguluApp.getInstance().getResources().getDisplayMetrics().density;
        // Adds 0.5, or subtracts it for negative values, before the int cast, so the result rounds
        // to the nearest pixel.
        float value = dip * scale + (dip >= 0 ? 0.5f : -0.5f);
        return  ((int) value);
    }
}
