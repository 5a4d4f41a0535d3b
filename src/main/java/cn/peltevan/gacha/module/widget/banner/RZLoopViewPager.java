/*
 * Advances the pager every four seconds with a runnable that posts itself again on the view's own
 * message queue. Starting cancels any pending turn first, so repeated calls never stack timers.
 * Detaching from the window cancels the runnable.
 */
package cn.peltevan.gacha.module.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A banner pager that turns to the next page by itself and starts again after the last one.
 */
public class RZLoopViewPager extends ViewPager {

    private static final long INTERVAL = 4000;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With no adapter or only one page it skips the turn but still reschedules, so pages
            // added later start rotating. The modulo wraps four pages from index 3 back to 0.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public RZLoopViewPager(Context context) {
        super(context);
    }

    public RZLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        stopAutoScroll();
        postDelayed(turn, INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(turn);
    }

    public void startLoop() {
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
