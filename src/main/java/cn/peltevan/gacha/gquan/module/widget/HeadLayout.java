/*
 * Builds its two child text views in code. A back label is pinned to the start edge and fills the
 * bar's height, and a one-line title at 17sp is centred in the bar. Callers set the title text and
 * the back action through setTitle and setBackListener. No listener is set by default, so tapping
 * back does nothing until one is given.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The title bar of the forum's list screens: a back button at the start and a title in the
 * middle.
 */
public class HeadLayout extends FrameLayout {

    private final TextView backView;
    private final TextView titleView;

    public HeadLayout(Context context) {
        this(context, null);
    }

    public HeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12dp in pixels, e.g. 36 px at a density of 3, used as the back label's padding on both
        // sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        backView = new TextView(context);
        backView.setText("返回");
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(padding, 0, padding, 0);
        // Because the label fills the bar's height and is centred vertically, the whole height of
        // the bar is tappable.
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBackListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
}
