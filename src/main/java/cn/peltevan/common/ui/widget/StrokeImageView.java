/*
 * Image view that paints a light filled rounded rectangle behind the image on its first draw only,
 * then draws the image, then draws a one-pixel rounded outline on every draw. The corner radius
 * comes from the cornerRadius styled attribute and defaults to 0, which gives square corners. Both
 * shapes use one rectangle, which onMeasure sizes to the measured bounds, so it stays empty until
 * the first measure pass.
 */
package cn.peltevan.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.peltevan.common.R;
import cn.peltevan.common.model.Media;

public class StrokeImageView extends AppCompatImageView {

    /**
     * Cleared after the first onDraw, so the background fill is painted once and later redraws
     * show only the image and the outline.
     */
    private boolean drawBg = true;
    private float mR;
    private Paint mPaint;
    private RectF mRect;

    public StrokeImageView(Context context) {
        this(context, null);
    }

    public StrokeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRect = new RectF();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeImageView);
        mR = typedArray.getDimensionPixelSize(R.styleable.StrokeImageView_cornerRadius, 0);
        typedArray.recycle();
    }

    private final static int COLOR_BACKGROUND = Color.parseColor("#EFEFEF");
    private final static int COLOR_FORGROUND = Color.parseColor("#E7EDEC");

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Refreshed on every measure pass so both rounded shapes follow size changes.
        mRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

    }

    public void setMedia(Media media) {
        try {
            int color = Color.parseColor(media.getColor());

        } catch (Exception e) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawBg) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(COLOR_BACKGROUND);
            canvas.drawRoundRect(mRect, mR, mR, mPaint);
            drawBg = false;
        }
        // Runs between the two shapes so the image covers the fill and the outline stays on top of
        // the image.
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(COLOR_FORGROUND);
        canvas.drawRoundRect(mRect, mR, mR, mPaint);
    }
}
