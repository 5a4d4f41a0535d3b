/*
 * Builds its children in code: a heart button at the bottom centre, a count label above it, and
 * colored circles that float up and fade out. Likes queued by addHearts are released one every 150
 * ms by a runnable on the main looper. It runs while hearts remain and the layout is not paused;
 * addWaveHearts instead floats one heart at once. pauseHeartAnim and startHeartAnim stop and
 * restart that runnable, and release stops it, removes the floating circles and ends the button's
 * fill animation.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

/**
 * The like corner of a live room: the heart button (a HeartWaveView), the like count above it,
 * and hearts that float up from the button, one per like.
 */
public class HeartAnimLayout extends FrameLayout {
    private static final long HEART_GAP_MS = 150;
    private static final int[] COLORS = {Color.parseColor("#ff5d7d"), Color.parseColor("#ffb74d"),
            Color.parseColor("#4fc3f7"), Color.parseColor("#81c784"), Color.parseColor("#ba68c8")};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final HeartWaveView heartWaveView;
    private final TextView likeTv;
    private final int heartSize;
    /**
     * Hearts queued but not yet floated. heartTask counts this down and stops rescheduling itself
     * at zero.
     */
    private int retainHearts;
    private boolean paused;
    private int likeCount;

    private final Runnable heartTask = new Runnable() {
        @Override
        public void run() {
            // Returning without a new post ends the chain. For example, addHearts(3) floats hearts
            // at 0, 150 and 300 ms, and the run at 450 ms finds zero and stops.
            if (paused || retainHearts <= 0) {
                return;
            }
            retainHearts--;
            floatHeart();
            handler.postDelayed(this, HEART_GAP_MS);
        }
    };

    public HeartAnimLayout(Context context) {
        this(context, null);
    }

    public HeartAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        heartSize = dp(24);
        heartWaveView = new HeartWaveView(context);
        // The button is 48 dp square and the label sits 50 dp up, just above it; floating circles
        // start 12 dp up.
        addView(heartWaveView, new LayoutParams(dp(48), dp(48), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        likeTv = new TextView(context);
        likeTv.setTextColor(Color.WHITE);
        likeTv.setText("0");
        LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tvParams.bottomMargin = dp(50);
        addView(likeTv, tvParams);
    }

    public TextView getLikeTv() {
        return likeTv;
    }

    public HeartWaveView getHeartWaveView() {
        return heartWaveView;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Queues count hearts; they rise one after another.
     */
    public void addHearts(int count) {
        // likeCount includes every queued heart, whether or not it has floated yet.
        likeCount += count;
        // The task is posted only when the queue was empty, because a running chain will pick up
        // the added count. Removing any pending post first keeps a single chain; while paused,
        // nothing is posted until startHeartAnim.
        boolean idle = retainHearts <= 0;
        retainHearts += count;
        if (idle && !paused) {
            handler.removeCallbacks(heartTask);
            handler.post(heartTask);
        }
    }

    /**
     * Drops the hearts still waiting to rise.
     */
    public void clearRetainHearts() {
        retainHearts = 0;
        handler.removeCallbacks(heartTask);
    }

    public void clearHearts() {
        clearRetainHearts();
        resetDrawingState();
    }

    /**
     * One heart at once, for each like of a burst.
     */
    public void addWaveHearts() {
        likeCount++;
        floatHeart();
    }

    public void scaleHeart() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heartWaveView, View.SCALE_X, 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(heartWaveView, View.SCALE_Y, 1f, 1.2f, 1f));
        set.setDuration(300);
        set.start();
    }

    /**
     * Removes the hearts on their way up.
     */
    public void resetDrawingState() {
        // Walks from the last child down so each removal does not shift the indexes still to
        // visit; the button and the label are kept.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != heartWaveView && child != likeTv) {
                child.animate().cancel();
                removeViewAt(i);
            }
        }
    }

    public void pauseHeartAnim() {
        paused = true;
        handler.removeCallbacks(heartTask);
    }

    public void startHeartAnim() {
        paused = false;
        // Clearing before posting keeps one runnable chain even when this is called repeatedly.
        // With no queued hearts, the first run returns at once.
        handler.removeCallbacks(heartTask);
        handler.post(heartTask);
    }

    public void release() {
        pauseHeartAnim();
        clearHearts();
        heartWaveView.releaseHeartWave();
    }

    private void floatHeart() {
        final ImageView heart = new ImageView(getContext());
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setImageDrawable(drawable);
        LayoutParams params = new LayoutParams(heartSize, heartSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(12);
        addView(heart, params);
        // The rise is the layout height less 60 dp, but at least 100 dp. At density 2, a 600 px
        // layout gives 480 px, and a 200 px layout gives 200 px.
        float rise = Math.max(getHeight() - dp(60), dp(100));
        AnimatorSet set = new AnimatorSet();
        // Over two seconds the circle rises, drifts sideways by up to 30 dp either way and fades
        // to transparent.
        set.playTogether(ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0, -rise),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_X, 0, (random.nextFloat() - 0.5f) * dp(60)),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f));
        set.setDuration(2000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each circle removes itself when its animation ends, so the child count does not
                // grow with the number of likes.
                removeView(heart);
            }
        });
        set.start();
    }

    private int dp(float dp) {
        // Converts density-independent pixels to pixels from the current display metrics,
        // truncating the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
