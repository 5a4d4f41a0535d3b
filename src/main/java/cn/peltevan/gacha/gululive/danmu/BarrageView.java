/*
 * Shows chat messages as scrolling text over the player. setEable and onOrientation set the on/off
 * flag, the orientation and visibility, and onCallBarrage checks them. Each accepted message
 * becomes its own TextView, animated from the right edge to fully off the left edge, and removed
 * when its animation ends.
 */
package cn.peltevan.gacha.gululive.danmu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltevan.basedomain.entity.ChatMsg;

import java.util.Random;

/**
 * Danmaku over the player: each chat message crosses the view from right to left on one of a few
 * rows. It shows only in landscape and while the viewer has it switched on.
 */
public class BarrageView extends FrameLayout {
    /**
     * Number of rows a message can land on; each row is at least one tenth of the view's height,
     * so with default spacing the rows fill the top half.
     */
    private static final int ROWS = 5;
    /**
     * Fixed travel time regardless of text width, so longer messages move faster across the
     * screen.
     */
    private static final long DURATION_MS = 6000;

    private final Random random = new Random();
    private boolean enable = true;
    private boolean landscape;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts switched on, with no messages on screen.
     */
    public void init() {
        enable = true;
        removeAllViews();
    }

    /**
     * Removing the children clears messages still in flight, not just new ones.
     */
    public void hide() {
        setVisibility(GONE);
        removeAllViews();
    }

    public boolean isEable() {
        return enable;
    }

    public void setEable(boolean enable) {
        this.enable = enable;
        // Switching on while in portrait leaves visibility as it is; the danmaku then appears on
        // the next onOrientation(true).
        if (enable && landscape) {
            setVisibility(VISIBLE);
        } else if (!enable) {
            hide();
        }
    }

    /**
     * Landscape shows the danmaku when switched on; portrait hides them.
     */
    public void onOrientation(boolean landscape) {
        this.landscape = landscape;
        if (landscape && enable) {
            setVisibility(VISIBLE);
        } else {
            hide();
        }
    }

    public void onCallBarrage(ChatMsg chatMsg) {
        // Also requires VISIBLE, so messages arriving in portrait or after hide are dropped rather
        // than queued.
        if (!enable || getVisibility() != VISIBLE || chatMsg == null || chatMsg.getMsg() == null) {
            return;
        }
        final TextView item = new TextView(getContext());
        item.setText(chatMsg.getMsg().getContent());
        item.setTextColor(Color.WHITE);
        item.setShadowLayer(2, 1, 1, Color.BLACK);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setSingleLine(true);
        // Measuring with UNSPECIFIED gives the text's natural size before layout, which the row
        // height and the off-screen end position below need.
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Example: view 500 px high gives 500 / 10 = 50; text measured at 40 px gives rowHeight
        // 50, so top margins are 0, 50, 100, 150 or 200. If the view has not been laid out yet,
        // getHeight is 0 and the text height is used.
        int rowHeight = Math.max(item.getMeasuredHeight(), getHeight() / (2 * ROWS));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The row is random per message, so two messages can share a row and overlap.
        params.topMargin = random.nextInt(ROWS) * rowHeight;
        addView(item, params);
        // Starts at getWidth, just past the right edge, and ends at minus the text width, fully
        // past the left edge.
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, View.TRANSLATION_X, getWidth(), -item.getMeasuredWidth());
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Without this removal every message would stay as an invisible child and the
                // children would pile up.
                removeView(item);
            }
        });
        animator.start();
    }
}
