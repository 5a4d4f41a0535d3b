/*
 * Plays a short "like" effect in a floating window placed over a given view. The image first
 * scales up and back, then drifts upward along a cubic Bezier path, then flips through four frame
 * images, and finally the window is removed. show builds the window parameters with init, adds the
 * window and starts the chain. Each stage starts the next from its end callback through
 * OnAnimOverListener. The window position lives in the shared mParams, mX and mY, which the path
 * stage offsets on every frame, so init must run before any stage.
 */
package cn.peltevan.gacha.gquan.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.gquan.R;

public class WidgetLikeAnim {
    /**
     * Reused across calls to show; init rewrites its size, flags, gravity and position each time.
     */
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private ImageView mToastView;
    private WindowManager mWindowManager;
    private int mGravity;
    /**
     * Base window position set by init; the path stage adds its current offset to these on each
     * frame.
     */
    private int mY;
    private int mX;

    /**
     * Latest Bezier offset, reset to zero when the path stage starts.
     */
    float x = 0;
    float y = 0;
    /**
     * Frame drawables resolved by name when the object is created; playImgsAnim indexes them 0 to
     * 3.
     */
    int[] images = {
            ResUtil.getDrawable("bao_1"),
            ResUtil.getDrawable("bao_2"),
            ResUtil.getDrawable("bao_3"),
            ResUtil.getDrawable("bao_4")
    };

    /**
     * Frame tracking for playImgsAnim, so the image is swapped only when the frame index changes.
     */
    int lastValue = 0;
    int currentValue = 0;

    /**
     * @param context
     * @param view    根据view显示动画区域
     */
    private void init(Context context, View view) {
        int[] locations = new int[2];

        // The window is 1.5 times the view's size and is shifted left and up by a quarter of that
        // size, with a quarter of padding on each side, so the image area covers the view; e.g. a
        // 40x40 view at (100, 300) with a 60px status bar gives a 60x60 window at (90, 230).
        int halfhPadding = (int) ((float) view.getHeight() * 0.25);
        int halfwPadding = (int) ((float) view.getWidth() * 0.25);

        view.getLocationOnScreen(locations);
        this.mY = locations[1] - getStatusBarHeight(context) - halfhPadding;
        this.mX = locations[0] - halfwPadding;
        this.mGravity = Gravity.LEFT | Gravity.TOP;

        LayoutInflater inflate = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mToastView = (ImageView) inflate.inflate(R.layout.widget_like, null);
        mToastView.setPadding(halfwPadding, halfhPadding, halfwPadding, halfhPadding);

        this.mParams.height = (int) ((float) view.getHeight() * 1.5);
        this.mParams.width = (int) ((float) view.getWidth() * 1.5);
        this.mParams.format = PixelFormat.TRANSLUCENT;//半透明
        this.mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        // Not focusable and not touchable, so the overlay takes no input away from the screen
        // beneath it.
        this.mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        this.mParams.packageName = context.getApplicationContext().getPackageName();
        this.mParams.gravity = this.mGravity;
        this.mParams.x = this.mX;
        this.mParams.y = this.mY;

        this.mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Any Throwable from building or adding the window is only printed, so a failure there skips
     * the animation.
     */
    public void show(final View view, Context context) {
        try {
            init(context, view);
            mWindowManager.addView(mToastView, mParams);

            playAnim(context, view);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Chains the stages: 500 ms of scaling, 1000 ms along the path, then 500 ms of frames, after
     * which the window is removed.
     */
    private void playAnim(final Context context, final View view) {
        blowupAnim(mToastView, new OnAnimOverListener() {
            @Override
            public void onOver() {//恢复
                flutterAnim(mToastView, new OnAnimOverListener() {
                    @Override
                    public void onOver() {
                        mToastView.setAlpha(1);
                        playImgsAnim(mToastView, new OnAnimOverListener() {
                            @Override
                            public void onOver() {
                                resetView(view, context);
                            }
                        });
                    }
                }, context);
            }
        });
    }

    //贝塞尔曲线
    private void flutterAnim(final View view, final OnAnimOverListener listener, final Context context) {
        // Offsets are relative to the base position, and the control points scale with the
        // overlay's size; the path starts at the view and ends half a width to the right and 3.8
        // heights up, e.g. 228 px higher for a 60px-high overlay.
        x = 0;
        y = 0;
        /**
         * 初始化起点坐标，终点坐标和控制坐标的元素
         */
        RPoint start = new RPoint();
        RPoint end = new RPoint();
        RPoint control1 = new RPoint();
        RPoint control2 = new RPoint();

        /**
         * 初始化起点和终点坐标
         */
        start.mX = 0;
        start.mY = 0;
        //向右偏移量
        control1.mX = 1.5f * view.getWidth();
        //向上偏移
        control1.mY = -1.5f * view.getHeight();

        //向左偏移
        control2.mX = -2.5f * view.getWidth();
        //向上偏移
        control2.mY = -2.3f * view.getHeight();

        end.mX = 0.5f * view.getWidth();
        end.mY = -3.8f * view.getHeight();

        //从0到1运动的ValueAnimator
        ObjectAnimator flutterAnim = new ObjectAnimator();
        flutterAnim.setTarget(11);
        flutterAnim.setFloatValues(0, 1.0f);
        flutterAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // t runs from 0 to 1, so the point starts at start and reaches end exactly at t =
                // 1.
                float t = (Float) animation.getAnimatedValue();
                //三阶贝塞尔曲线公式：
                // B(t) = P0*(1-t)^3 + 3*P1*t*(1-t)^2 + 3*P2*t^2*(1-t) + P3*t^3 ,t∈[0,1] 来计算在时间t时的坐标。
                float xt = (1 - t) * (1 - t) * (1 - t) * start.mX
                        + 3 * (1 - t) * (1 - t) * t * control1.mX
                        + 3 * (1 - t) * t * t * control2.mX
                        + t * t * t * end.mX;
                float yt = (1 - t) * (1 - t) * (1 - t) * start.mY
                        + 3 * (1 - t) * (1 - t) * t * control1.mY
                        + 3 * (1 - t) * t * t * control2.mY
                        + t * t * t * end.mY;
                x = xt;
                y = yt;
                Log.i("tag", "onAnimationUpdate:X:" + x + ",,,y:" + y);
                // The offset is truncated to whole pixels and moves the whole window, not the
                // image inside it.
                mParams.x = (int) (mX + x);
                mParams.y = (int) (mY + y);
                mWindowManager.updateViewLayout(view, mParams);
            }
        });
        flutterAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Advances the chain to the next stage when this one ends.
                if (listener != null)
                    listener.onOver();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        flutterAnim.setDuration(1000);
        flutterAnim.start();
    }

    //scale up and back animation
    private void blowupAnim(final View view, final OnAnimOverListener listener) {
        ObjectAnimator goInAnim = new ObjectAnimator();
        // Scale goes from 1 to 1.5 and back to 1 in 500 ms, so the view ends at its normal size.
        goInAnim.setFloatValues(1, 1.5f, 1);
        goInAnim.setDuration(500);
        goInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        goInAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null)
                    listener.onOver();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        goInAnim.setTarget(44);
        goInAnim.start();
    }

    //bao animation
    private void playImgsAnim(final ImageView view, final OnAnimOverListener listener) {
        ObjectAnimator goInAnim = new ObjectAnimator();
        // The range ends at 3.5, so truncation yields indices 0 to 3 and never 4, which would be
        // past the end of images; the last frame covers only half a unit of the range.
        goInAnim.setFloatValues(0, 3.5f);
        goInAnim.setDuration(500);
        // Starting lastValue at -1 makes the first update set frame 0.
        lastValue = -1;
        currentValue = 0;
        goInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                currentValue = (int) value;
                if (currentValue != lastValue) {
                    view.setImageResource(images[currentValue]);
                    lastValue = currentValue;
                }
            }
        });
        goInAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null)
                    listener.onOver();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        goInAnim.setTarget(55);
        goInAnim.start();
    }

    /**
     * Mutable coordinate pair for the Bezier start, end and control points.
     */
    private class RPoint {
        float mX = 0;
        float mY = 0;
    }

    private void resetView(View view, Context context) {
        try {
            // Removes the overlay at once; a failure, such as the window no longer being attached,
            // is only logged.
            mWindowManager.removeViewImmediate(mToastView);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("----resetView exception is " + e.getMessage());
        }
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name; 0 is returned when it is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Callback each stage invokes when its animator ends, used to start the next stage; a null
     * listener is skipped.
     */
    public interface OnAnimOverListener {
        public void onOver();
    }
}
