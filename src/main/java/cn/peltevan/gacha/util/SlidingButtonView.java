/*
 * Lays out a horizontal scroll row whose single child holds the content followed by a button. The
 * content is stretched to the row's width, so the button sits just off screen. On release the row
 * snaps fully open or closed, depending on whether it was dragged past half the button's width.
 * The listener hears of every touch and each opening, so the list can close the other rows.
 */
package cn.peltevan.gacha.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row whose content is followed by a delete button: dragged left, the button shows. The
 * listener hears when it opens and when a row is touched, so the list keeps one row open.
 */
public class SlidingButtonView extends HorizontalScrollView {

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(android.view.View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener listener;
    private boolean open;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    /** The width of the button(s) after the content. */
    private int menuWidth() {
        ViewGroup row = getChildCount() > 0 && getChildAt(0) instanceof ViewGroup ? (ViewGroup) getChildAt(0) : null;
        // The inner row's last child counts as the button. With no inner group, or fewer than two
        // children, the width is 0 and a release always scrolls back to 0.
        return row == null || row.getChildCount() < 2 ? 0 : row.getChildAt(row.getChildCount() - 1).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ViewGroup row = getChildCount() > 0 && getChildAt(0) instanceof ViewGroup ? (ViewGroup) getChildAt(0) : null;
        // Stretches the content to the row's width. The inequality check avoids asking for a new
        // layout on every pass.
        if (row != null && row.getChildCount() > 0 && row.getChildAt(0).getLayoutParams().width != getWidth() && getWidth() > 0) {
            row.getChildAt(0).getLayoutParams().width = getWidth();
            row.getChildAt(0).requestLayout();
        }
        super.onLayout(changed, l, t, r, b);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onDownOrMove(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 160px button, releasing at scrollX 80 or more opens to 160, and releasing
                // below 80 snaps back to 0.
                boolean opens = getScrollX() >= menuWidth() / 2;
                smoothScrollTo(opens ? menuWidth() : 0, 0);
                open = opens;
                if (opens && listener != null) listener.onMenuIsOpen(this);
                // Consuming the up event skips the scroll view's own handling of it, so a fling
                // cannot override the snap.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        open = false;
    }
}
