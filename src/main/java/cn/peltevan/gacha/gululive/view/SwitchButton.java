/*
 * Draws a pill-shaped on/off switch that flips on each tap. The click handler set in the
 * two-argument constructor changes toggleOn, redraws, then tells at most one listener. onMeasure
 * asks for a 2:1 box 44dp wide, and onDraw fits the track and knob to whatever size the view
 * finally gets.
 */
package cn.peltevan.gacha.gululive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * On/off switch (the danmaku switch of the full-screen player). A tap flips it and tells the
 * listener.
 */
public class SwitchButton extends View {

    public interface OnSwitchToggleListener {
        void onToggle(boolean toggleOn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts on, so a fresh switch draws green with the knob at the right end.
     */
    private boolean toggleOn = true;
    private OnSwitchToggleListener onSwitchToggleListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipped before invalidate and the callback so both see the new state; a later
                // setOnClickListener call on this view would replace this handler and stop the
                // toggling.
                toggleOn = !toggleOn;
                invalidate();
                if (onSwitchToggleListener != null) {
                    onSwitchToggleListener.onToggle(toggleOn);
                }
            }
        });
    }

    public void setOnSwitchToggleListener(OnSwitchToggleListener listener) {
        this.onSwitchToggleListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        // resolveSize keeps the wanted size unless the parent limits it; at density 2 this asks
        // for 88 by 44 px.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(w / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(toggleOn ? Color.parseColor("#6ad557") : Color.parseColor("#bdbdbd"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob is centred one radius in from the chosen end; for an 88x44 px view it sits at
        // x=66 when on and x=22 when off, with radius 20.
        float cx = toggleOn ? getWidth() - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, h / 2 - 2, paint);
    }
}
