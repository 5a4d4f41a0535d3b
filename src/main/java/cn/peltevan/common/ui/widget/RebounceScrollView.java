/*
 * A ScrollView that lets a drag pull its content up to 60dp past either end, while other
 * overscroll keeps the platform's limit, and that passes each change of scroll offset to a
 * registered OnScrollListener.
 */
package cn.peltevan.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that can be pulled a little past its ends and springs back, and reports its
 * scroll offset to a ScrollListenable listener.
 */
public class RebounceScrollView extends ScrollView implements ScrollListenable {

    /**
     * The overscroll distance in dp that a drag is allowed.
     */
    private static final int MAX_OVERSCROLL_DP = 60;

    private OnScrollListener scrollListener;

    public RebounceScrollView(Context context) {
        super(context);
    }

    public RebounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RebounceScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Converted on each call from the display density: at density 3.0, 60dp gives 180 pixels.
        int max = (int) (MAX_OVERSCROLL_DP * getResources().getDisplayMetrics().density);
        // Only touch-driven scrolling gets the larger vertical limit; flings and other scrolls
        // pass the platform's maxOverScrollY unchanged, and the horizontal limit always stays as
        // given.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, isTouchEvent ? max : maxOverScrollY, isTouchEvent);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The new vertical offset t goes in the last argument; the other arguments are filled
            // with 0 and the child count, not item positions.
            scrollListener.onScroll(0, getChildCount(), getChildCount(), t);
        }
    }
}
