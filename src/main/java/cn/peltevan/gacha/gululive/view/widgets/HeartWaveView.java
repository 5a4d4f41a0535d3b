/*
 * Draws a translucent circle and fills its lower part with a colored rectangle clipped to the
 * circle; the fill's height follows level, and heartNum is written centred on top. setShowLoading
 * animates level from 0 to 1 over five seconds, and loading stays true until that animation ends.
 * canShowLoading reports whether a new fill may start. releaseHeartWave and resetWave stop the
 * animation; resetWave also returns the view to the full, idle state.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The heart button of a live room. It fills like a rising wave; when full, a tap sends a burst
 * of likes and the wave empties and fills again (the "loading"). It also shows the number of
 * hearts the viewer has kept.
 */
public class HeartWaveView extends View {
    private static final long FILL_MS = 5000;

    private final Paint shellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int heartNum;
    /**
     * Fraction of the circle that is filled, from 0 (empty) to 1 (full); it starts full.
     */
    private float level = 1f;
    private boolean loading;
    private ValueAnimator fillAnimator;

    public HeartWaveView(Context context) {
        this(context, null);
    }

    public HeartWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shellPaint.setColor(Color.parseColor("#66ffffff"));
        wavePaint.setColor(Color.parseColor("#ff5d7d"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHeartNum(int heartNum) {
        this.heartNum = heartNum;
        invalidate();
    }

    public int getHeartNum() {
        return heartNum;
    }

    /**
     * True while the wave is full, so a tap may start a burst.
     */
    public boolean canShowLoading() {
        return !loading;
    }

    /**
     * Empties the wave and lets it fill again; a call while it fills changes nothing.
     */
    public void setShowLoading(boolean showLoading) {
        // A false argument never stops a running fill; only releaseHeartWave or resetWave do that.
        if (!showLoading || loading) {
            return;
        }
        loading = true;
        fillAnimator = ValueAnimator.ofFloat(0f, 1f);
        fillAnimator.setDuration(FILL_MS);
        fillAnimator.setInterpolator(new LinearInterpolator());
        fillAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                level = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        fillAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of the fill makes the button ready again and pins the level at exactly
                // full.
                loading = false;
                level = 1f;
                invalidate();
            }
        });
        fillAnimator.start();
    }

    public boolean canClick() {
        return isEnabled() && getVisibility() == VISIBLE;
    }

    public void releaseHeartWave() {
        if (fillAnimator != null) {
            // Removing the listeners before cancelling keeps the end callback from running, so
            // loading and level keep their current values; resetWave sets them itself afterwards.
            fillAnimator.removeAllListeners();
            fillAnimator.cancel();
            fillAnimator = null;
        }
    }

    public void resetWave() {
        releaseHeartWave();
        loading = false;
        level = 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fits the smaller side of the view and is centred in it.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, r, shellPaint);
        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.clipPath(clip);
        // The fill's top moves from the circle's bottom (cy + r) at level 0 to its top (cy - r) at
        // level 1. With r = 24 and cy = 24, level 0.5 puts it at 24, half full.
        canvas.drawRect(0, cy + r - 2 * r * level, getWidth(), getHeight(), wavePaint);
        canvas.restore();
        textPaint.setTextSize(r * 0.8f);
        // Offsetting the baseline by half of ascent plus descent centres the digits vertically on
        // cy; the text size is 0.8 of the radius.
        canvas.drawText(String.valueOf(heartNum), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
