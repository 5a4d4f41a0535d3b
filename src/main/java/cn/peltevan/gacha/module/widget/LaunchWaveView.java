/*
 * Fills a white shape whose top edge is a cubic curve, and animates that curve by redrawing as a
 * ValueAnimator advances. startAnim drives current linearly from 0 to intervalTime over
 * intervalTime milliseconds, and each update schedules a redraw. onDraw turns current into a ratio
 * from 0 to 1 and moves the curve's two control points. Width and height come from onSizeChanged,
 * and stopAnim needs startAnim to have created the animator.
 */
package cn.peltevan.gacha.module.widget;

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
 * 启动页波浪控件
 */
public class LaunchWaveView extends View {
    /**
     * 波浪画笔
     */
    private Paint mPaint;
    /**
     * mPath and mPaint are created by every constructor.
     */
    private Path mPath;

    /**
     * These are filled by onSizeChanged once the view is laid out, and onDraw reads them.
     */
    private int mScreenHeight = 0;
    private int mScreenWidth = 0;
    private ValueAnimator animator;
    float iOffSetX1 = 0;
    float iOffSetY1 = 0;
    float iOffsetY2 = 0;
    private int intervalTime;
    int current = 0;

    public LaunchWaveView(Context context) {
        this(context, null);
    }

    public LaunchWaveView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mScreenHeight = getMeasuredHeight();
        mScreenWidth = getMeasuredWidth();
        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public LaunchWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScreenHeight = h;
        mScreenWidth = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        mPath.moveTo(0, mScreenHeight);
        // The ratio is the progress fraction. With intervalTime 1000 and current 250, ratio is
        // 0.25.
        float ratio=current/ (float) intervalTime;
        iOffSetX1 = -mScreenWidth * 0.25f* ratio;
        // The first control point rises above the top until half-way, then falls. With height 100:
        // ratio 0.25 gives -25, ratio 0.75 gives -50 + 300 * 0.25 = 25, and ratio 1 gives 100.
        iOffSetY1 = -mScreenHeight  * ratio;
        if(ratio>0.5)
            iOffSetY1 = -mScreenHeight * 0.5f+mScreenHeight*3.0f * (ratio-0.5f);
        // The second control point sinks linearly. With height 100, ratio 0.5 gives 100 and ratio
        // 1 gives 200, below the view's bottom.
        iOffsetY2 = mScreenHeight  *ratio*2;
        // The curve runs from bottom-left to bottom-right, and the closed path fills the area
        // between the curve and the bottom edge.
        mPath.cubicTo(mScreenWidth * 0.25f, iOffSetY1, mScreenWidth * 0.75f, iOffsetY2, mScreenWidth, mScreenHeight);
        mPath.lineTo(mScreenWidth, mScreenHeight);
        mPath.lineTo(0, mScreenHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    public void startAnim(final int intervalTime) {
        this.intervalTime = intervalTime;
        animator = ValueAnimator.ofInt(0, intervalTime);
        animator.setDuration(intervalTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                current = (Integer) animation.getAnimatedValue();
                // postInvalidate asks for a redraw, so onDraw runs with the new current value.
                postInvalidate();
            }
        });
        animator.start();
    }

    public void stopAnim(){
        // end jumps the animator to its final value, so the last frame drawn uses ratio 1.
        animator.end();
    }
}
