/* Stand-in for overscroll-decor (me.everything.android.ui.overscroll), which no registry serves in a
   support-library form: a list pulled past its end follows the finger and springs back when let go. */
package me.everything.android.ui.overscroll;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a RecyclerView past either end by a third of the finger's travel and animates it back over
 * 200 ms on release.
 */
public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    /** How much of the finger's move past the end the list follows. */
    private static final float DRAG_RATIO = 0.33f;

    /**
     * Returns nothing here, unlike the library, whose method returns the attached
     * IOverScrollDecor.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setUpOverScroll(final RecyclerView recyclerView, final int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            private float start = Float.NaN;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean vertical = orientation == ORIENTATION_VERTICAL;
                float pos = vertical ? event.getRawY() : event.getRawX();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        boolean atStart = vertical ? !v.canScrollVertically(-1) : !v.canScrollHorizontally(-1);
                        boolean atEnd = vertical ? !v.canScrollVertically(1) : !v.canScrollHorizontally(1);
                        if (Float.isNaN(start)) start = pos;
                        float offset = (pos - start) * DRAG_RATIO;
                        if ((offset > 0 && atStart) || (offset < 0 && atEnd)) {
                            if (vertical) v.setTranslationY(offset); else v.setTranslationX(offset);
                            return true;
                        }
                        start = pos;
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        start = Float.NaN;
                        if (v.getTranslationX() != 0 || v.getTranslationY() != 0) {
                            v.animate().translationX(0).translationY(0).setDuration(200).start();
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
    }
}
