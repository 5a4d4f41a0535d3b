/*
 * TextView that paints its own rounded red background behind white, centered text and caps the
 * number it displays.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A red round badge with a count; above 99 it shows "99+".
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // 4dp converted to pixels by screen density, for example 12 pixels at density 3.0;
        // vertical padding stays 0.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setBadgeCount(long count) {
        // Counts up to 99 show as digits, so 99 shows "99" and 100 shows "99+"; zero and negative
        // counts are shown as they are.
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
