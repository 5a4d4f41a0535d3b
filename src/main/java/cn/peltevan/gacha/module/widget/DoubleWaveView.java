/*
 * Draws two filled sine waves rising from the bottom edge, one vertical line per pixel column for
 * each wave, and scrolls them at different speeds. onSizeChanged builds a lookup table holding one
 * sine period across the view's width. onDraw reads that table from each wave's offset, wraps back
 * to its start, and then moves both offsets left. While animation is on, each frame schedules the
 * next from a short-lived thread.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import cn.peltevan.gacha.R;

/**
 * Description: 双波浪效果控件
 */
public class DoubleWaveView extends View {

    private int waveColor;
    private int speedOne;
    private int speedTwo;
    private int peakValue;
    private int waveHeight;

    // 两条波浪的水平偏移量
    private int mXOneOffset;
    private int mXTwoOffset;

    /**
     * Radians per pixel, chosen so the full width holds exactly one period.
     */
    private float mCycleFactorW;

    private int mTotalWidth, mTotalHeight;
    /**
     * Sine height at each column, ranging from -peakValue to peakValue.
     */
    private float[] mYPositions;
    private PaintFlagsDrawFilter mDrawFilter;
    private Paint mWavePaint;
    private boolean isAnim;

    public DoubleWaveView(Context context) {
        this(context, null);
    }

    public DoubleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initPaint, because the paint takes waveColor.
        initTypedArray(context, attrs);
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w;
        mTotalHeight = h;
        // Each size change rebuilds the table for the new width. A width of 0 gives an empty
        // table, and onDraw then draws nothing.
        mYPositions = new float[mTotalWidth];

        // 将周期定为view总宽度
        mXOneOffset = mTotalWidth;
        mXTwoOffset = mTotalWidth;
        mCycleFactorW = (float) (2 * Math.PI / mTotalWidth);

        for (int i = 0; i < mTotalWidth; i++) {
            // With width 200 and peakValue 30, column 50 gets 30·sin(π/2) = 30.
            mYPositions[i] = (float) (peakValue * Math.sin(mCycleFactorW * i));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(mDrawFilter);
        // 绘制两条波浪线and波峰
        int oneWrap = 0, twoWrap = 0;
        // Column i reads sample offset+i while that index stays inside the table, then wraps to
        // samples 0, 1, 2 and on. For example, width 100 with offset 70 maps columns 0–29 to
        // samples 70–99 and columns 30–99 to samples 0–69. Each line runs from the bottom up to
        // waveHeight plus the sample.
        for (int i = 0; i < mTotalWidth; i++) {
            if (mXOneOffset + i < mTotalWidth) {
                canvas.drawLine(i, mTotalHeight, i, mTotalHeight
                        - mYPositions[mXOneOffset + i] - waveHeight, mWavePaint);
            } else {
                canvas.drawLine(i, mTotalHeight, i, mTotalHeight
                        - mYPositions[oneWrap] - waveHeight, mWavePaint);
                oneWrap++;
            }
            if (mXTwoOffset + i < mTotalWidth) {
                canvas.drawLine(i, mTotalHeight, i, mTotalHeight
                        - mYPositions[mXTwoOffset + i] - waveHeight, mWavePaint);
            } else {
                canvas.drawLine(i, mTotalHeight, i, mTotalHeight
                        - mYPositions[twoWrap] - waveHeight, mWavePaint);
                twoWrap++;
            }

        }
        // Offsets only shrink, and they reset to the width once they reach 0 or below. They
        // therefore stay within 1..width and never index past the table.
        mXOneOffset -= speedOne;
        mXTwoOffset -= speedTwo;
        // 同时,如果到了周期,则重置偏移量
        if (mXOneOffset <= 0) {
            mXOneOffset = mTotalWidth;
        }
        if (mXTwoOffset <= 0) {
            mXTwoOffset = mTotalWidth;
        }

        // Each frame starts a thread that waits 20 ms and then invalidates, giving at most about
        // 50 frames per second; clearing isAnim ends the chain after the current frame.
        if (isAnim){
            new Thread(mRunnable).start();
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Thread.sleep(20);
                postInvalidate();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    public void startAnim(Boolean isAnim){
        // Only a change of state triggers a redraw, so repeated calls with the same value do
        // nothing.
        if (!(this.isAnim == isAnim)) {
            this.isAnim = isAnim;
            postInvalidate();
        }
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleWaveView);
        // Attributes are read by index with defaults: a 30 px peak, speeds of 7 and 5 px per
        // frame, a 100 px base height and white.
        peakValue = typedArray.getDimensionPixelSize(0, 30);

        waveColor = typedArray.getColor(3, Color.WHITE);
        speedOne = typedArray.getInteger(1, 7);
        speedTwo = typedArray.getInteger(2, 5);
        waveHeight = typedArray.getDimensionPixelSize(4, 100);
        typedArray.recycle();
    }

    private void initPaint() {
        // 初始化paint
        mWavePaint = new Paint();
        mWavePaint.setAntiAlias(true);
        // 设置画笔颜色

        mWavePaint.setStyle(Paint.Style.FILL);
        mWavePaint.setColor(waveColor);
        mDrawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

}
