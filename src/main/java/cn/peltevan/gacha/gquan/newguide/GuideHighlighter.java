/*
 * Collects target views, each with a shape, then show lays a full-screen view over the activity's
 * decor view. The overlay paints a translucent black layer and clears a rectangle or oval over
 * each target, so those views show through undimmed. A click anywhere on the overlay removes it.
 * Targets are held by reference and measured when the overlay draws, so they need to be laid out
 * on screen by then.
 */
package cn.peltevan.gacha.gquan.newguide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-use guide: dims the whole screen but for the views it points at, which stay lit, and
 * goes away at a touch.
 */
public class GuideHighlighter {

    /** Shape of a lit place: a rectangle round the view. */
    public static final int SHAPE_RECT = 0;
    /** Shape of a lit place: an oval round the view. */
    public static final int SHAPE_OVAL = 1;

    private final Activity activity;
    /**
     * Parallel lists: the shape at each index belongs to the target at the same index.
     */
    private final List<View> targets = new ArrayList<>();
    private final List<Integer> shapes = new ArrayList<>();

    /**
     * @param guideType which guide this is; every guide is drawn the same way
     */
    public GuideHighlighter(Activity activity, int guideType) {
        this.activity = activity;
    }

    public GuideHighlighter addTarget(View target, int shape) {
        // A null target is skipped together with its shape, so the two lists stay the same length.
        if (target != null) {
            targets.add(target);
            shapes.add(shape);
        }
        return this;
    }

    public GuideHighlighter addHighlightView(View target, int shape) {
        return addTarget(target, shape);
    }

    public void show() {
        // Nothing is shown for a finishing activity or when no target was added.
        if (activity == null || activity.isFinishing() || targets.isEmpty()) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final Overlay overlay = new Overlay(activity);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(overlay);
            }
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private class Overlay extends View {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            // A software layer lets the CLEAR xfermode erase the dim colour just drawn into this
            // view's own bitmap.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // An alpha of 0xAA is 170 out of 255, which darkens the screen to about two thirds.
            canvas.drawColor(Color.argb(0xAA, 0, 0, 0));
            int[] self = new int[2];
            // Target positions are made relative to the overlay: a target at screen point (100,
            // 300) under an overlay at (0, 75) is cleared at (100, 225).
            getLocationOnScreen(self);
            int[] pos = new int[2];
            for (int i = 0; i < targets.size(); i++) {
                View target = targets.get(i);
                target.getLocationOnScreen(pos);
                RectF rect = new RectF(pos[0] - self[0], pos[1] - self[1],
                        pos[0] - self[0] + target.getWidth(), pos[1] - self[1] + target.getHeight());
                // Any shape other than SHAPE_OVAL is drawn as a rectangle.
                if (shapes.get(i) == SHAPE_OVAL) {
                    canvas.drawOval(rect, clearPaint);
                } else {
                    canvas.drawRect(rect, clearPaint);
                }
            }
        }
    }
}
