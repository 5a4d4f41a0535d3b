/*
 * Plays a three-stage "like" animation on an ImageView, with each animator's end listener starting
 * the next stage. flower() moves the view over an anchor view and pulses its scale.
 * playBezierAnimator then carries it along a curve, and playImgsAnim swaps through four frames.
 * The last stage hides the view, resets its image and position, and calls the caller's callback.
 * flower() must start every run, because it records the start position and the callback that the
 * last stage uses. All stages share those values and the frame counters through fields, so two
 * overlapping runs on one helper would overwrite each other's state.
 */
package cn.peltevan.gacha.gquan.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.gquan.R;
import cn.peltevan.gacha.gquan.module.widget.BezierEvaluator;

import java.util.Random;

import rx.functions.Func0;

public class AdmireAnimHelper {

    Random random = new Random();
    Interpolator[] intercaptions = new Interpolator[3];
    /**
     * Four frame drawables are looked up by name when the helper is built. ResUtil maps a missing
     * name to its placeholder drawable, so setImageResource gets a nonzero id.
     */
    int[] images = new int[]{
            ResUtil.getDrawable("bao_1"),
            ResUtil.getDrawable("bao_2"),
            ResUtil.getDrawable("bao_3"),
            ResUtil.getDrawable("bao_4"),
    };

    /**
     * These hold the last frame index shown and the index for the current tick. playImgsAnim
     * resets both so each run starts again at frame 0.
     */
    int lastValue = 0;
    int currentValue = 0;

    /**
     * This is the view position taken by flower() before it sets any translation. The final stage
     * writes it back with setX/setY, which puts the translation back to what it was before
     * flower().
     */
    private float initalX;
    private float initalY;

    /**
     * The final stage sets this to true. Nothing in this class sets it back to false, so it stays
     * true after the first completed run.
     */
    private boolean animFinish = false;
    /**
     * flower() stores this callback, and the final stage calls it only if it is non-null.
     */
    Func0<Void> onAnimationEndListener;

    int layoutWidth;
    int layoutHeight;
    Context context;

    /**
     * The parent's size and context are read once, here. If the parent is not laid out yet,
     * getWidth/getHeight return 0. The stored context is the one playBezierAnimator passes to
     * dip2px for the path end point.
     */
    public AdmireAnimHelper(View parentView) {
        Interpolator interception1 = new AccelerateInterpolator();
        Interpolator interception2 = new AccelerateDecelerateInterpolator();
        Interpolator interception3 = new DecelerateInterpolator();
        intercaptions[0] = interception1;
        intercaptions[1] = interception2;
        intercaptions[2] = interception3;
        layoutWidth = parentView.getWidth();
        layoutHeight = parentView.getHeight();
        context = parentView.getContext();
    }

    /**
     * This is the entry point of the sequence. It must be called on the UI thread, since it reads
     * and moves views directly.
     */
    public void flower(final ImageView targetView, View archView, Func0<Void> onAnimationEndListenerF) {

        this.initalX = targetView.getX();
        this.initalY = targetView.getY();

        int[] archRect = new int[2];
        int[] targetRect = new int[2];
        archView.getLocationOnScreen(archRect);
        targetView.getLocationOnScreen(targetRect);

        // The translation is the gap between the two screen positions, so the target's top-left
        // lands on the anchor's top-left. For example, an anchor at (400, 900) and an untranslated
        // target at (100, 300) give a translation of (300, 600).
        targetView.setTranslationX(archRect[0] - targetRect[0]);
        targetView.setTranslationY(archRect[1] - targetRect[1]);
        targetView.setVisibility(View.VISIBLE);

        this.onAnimationEndListener = onAnimationEndListenerF;

        LogUtil.d("---arcRect x is " + archRect[0] + " arcRect y is " + archRect[1]);
        LogUtil.d("---targetRect x is " + targetRect[0] + " targetRect y is " + targetRect[1]);

        // The scale runs 1.0 → 1.5 → 1.0 linearly over 300 ms, so it peaks at 150 ms and ends at
        // normal size before the curve stage starts.
        ValueAnimator scaleValueAnimator = ValueAnimator.ofFloat(1.0f, 1.5f, 1.0f);

        scaleValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scaleFloat = (float) animation.getAnimatedValue();
                targetView.setScaleX(scaleFloat);
                targetView.setScaleY(scaleFloat);
            }
        });

        scaleValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playBezierAnimator(targetView);
            }
        });
        scaleValueAnimator.setDuration(300);
        scaleValueAnimator.setInterpolator(new LinearInterpolator());
        scaleValueAnimator.start();
    }

    /**
     * This is the first control point for the evaluator: 100dp left of and 40dp above the view's
     * current x/y. That x/y already includes the translation set by flower().
     */
    private PointF genPoint2(View targetView) {
        Context context = targetView.getContext();
        PointF pointF = new PointF();
        pointF.x = (targetView.getX() - cn.peltevan.common.util.Utils.dip2px(context, 100));
        pointF.y = (targetView.getY() - cn.peltevan.common.util.Utils.dip2px(context, 40));
        return pointF;
    }

    /**
     * This is the second control point: 100dp right of and 120dp above the view's current x/y.
     */
    private PointF genPoint1(View targetView) {
        Context context = targetView.getContext();
        PointF pointF = new PointF();
        pointF.x = (targetView.getX() + cn.peltevan.common.util.Utils.dip2px(context, 100));
        pointF.y = (targetView.getY() - cn.peltevan.common.util.Utils.dip2px(context, 120));
        return pointF;
    }

    /**
     * Builds a 1500 ms linear animator whose PointF values run from the view's current x/y to a
     * point 2dp right and 160dp up. BezierUpdateAnimatorListener applies each value as absolute
     * x/y. When the animator ends, the frame stage starts. The method returns the animator after
     * it has already been started.
     */
    public ValueAnimator playBezierAnimator(final ImageView target) {
        BezierEvaluator bezierEvaluator = new BezierEvaluator(genPoint2(target), genPoint1(target));
        ValueAnimator valueAnimator = ValueAnimator.ofObject(bezierEvaluator, new PointF(target.getX(), target.getY()), new PointF(target.getX() + cn.peltevan.common.util.Utils.dip2px(context, 2), target.getY() - cn.peltevan.common.util.Utils.dip2px(context, 160)));
        BezierUpdateAnimatorListener bezierAnimatorListener = new BezierUpdateAnimatorListener(target);
        valueAnimator.addUpdateListener(bezierAnimatorListener);
        valueAnimator.setDuration(1500);
        valueAnimator.setTarget(target);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playImgsAnim(target);
            }
        });
        valueAnimator.start();
        return valueAnimator;
    }

    // Steps through the burst frames, then hides the view and restores its position
    private void playImgsAnim(final ImageView view) {
        // A float runs from 0 to 3.5 over 500 ms, and the cast to int gives frame indexes 0, 1, 2
        // and 3. At the final value of 3.5 the cast gives 3, so the index stays within the
        // four-entry images array.
        ObjectAnimator goInAnim = new ObjectAnimator();
        goInAnim.setFloatValues(0f, 3.5f);
        goInAnim.setDuration(500);
        // Starting lastValue at -1 makes the first tick (index 0) count as a change, so frame 0 is
        // always set.
        lastValue = -1;
        currentValue = 0;
        goInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                currentValue = (int) value;
                LogUtil.d("---currentValue is " + currentValue);
                // The drawable is swapped only when the integer index changes, not on every
                // animation tick.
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
                // The order is: hide the view, reset its image, restore its position, set the
                // flag, then call the callback. This way the callback runs after the view is
                // already back in its resting state.
                view.setVisibility(View.INVISIBLE);
                view.setImageResource(R.drawable.icon_like_small_sel);
                view.setX(initalX);
                view.setY(initalY);
                animFinish = true;
                if (onAnimationEndListener != null) {
                    onAnimationEndListener.call();
                }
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

    public boolean isAnimFinish() {
        return animFinish;
    }

    /**
     * The class is static, so it holds only the view and not the helper. Each animated PointF is
     * applied directly as the view's x and y.
     */
    static class BezierUpdateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        View view;

        public BezierUpdateAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            view.setX(pointF.x);
            view.setY(pointF.y);
        }

    }

    private PointF genPointF(int scale) {
        PointF pointF = new PointF();
        Random random1 = new Random();
        pointF.x = random1.nextInt(layoutWidth);
        pointF.y = random1.nextInt(layoutHeight) / scale;
        return pointF;
    }
}
