/*
 * A centred text view whose background is a rounded rectangle with 4dp corners; the code picks its
 * fill colour through setBgColor, which changes the drawable the view already shows.
 */
package cn.peltevan.common.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A text on a rounded, single-colour background: a button whose colour the code sets.
 */
public class TextButton extends AppCompatTextView {

    /**
     * One drawable per view, so setBgColor recolours it in place without setting a new background.
     */
    private final GradientDrawable background = new GradientDrawable();

    public TextButton(Context context) {
        this(context, null);
    }

    public TextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp in pixels: at density 2.0 the corner radius is 8 pixels.
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        // Set after super has read the attributes, so it replaces any background given in XML.
        setBackground(background);
        setGravity(Gravity.CENTER);
    }

    public void setBgColor(int color) {
        background.setColor(color);
    }
}
