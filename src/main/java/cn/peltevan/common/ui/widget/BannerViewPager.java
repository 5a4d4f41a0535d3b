package cn.peltevan.common.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A banner pager that turns to the next page every few seconds between startLoop and stopLoop,
 * going back to the first after the last.
 */
public class BannerViewPager extends ViewPager {

    private static final long LOOP_DELAY = 3000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, LOOP_DELAY);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoop() {
        stopLoop();
        postDelayed(next, LOOP_DELAY);
    }

    public void stopLoop() {
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
