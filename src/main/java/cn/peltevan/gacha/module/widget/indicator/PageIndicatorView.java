/*
 * Draws one circle per page in a row centred across the view, with the selected page's dot in its
 * own colour. Each dot takes a slot four radii wide. setCount sets the number of dots and asks for
 * a new measure. setViewPager follows page changes through a listener and syncs to the current
 * page at once.
 */
package cn.peltevan.gacha.module.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page; the dot of the pager's page is drawn in the selected colour.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 3dp in pixels: at density 2 it is 6px, so each slot is 24px wide and the view
     * asks for 24px of height.
     */
    private final float radius;
    private int count;
    private int selected;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = 0x80FFFFFF;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    /**
     * Call setCount before this; while count is still 0, the current page is recorded as 0.
     */
    public void setViewPager(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
        setSelection(pager.getCurrentItem());
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        // The modulo maps positions beyond the count onto a dot: position 7 with 5 dots selects
        // dot 2. With no dots the selection stays 0 and nothing is divided by zero.
        selected = count > 0 ? position % count : 0;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 4);
        int height = (int) (radius * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row: at width 200 with radius 6, five slots take 120px, so the row starts
        // 40px in and the first centre sits 12px further, at 52.
        float start = (getWidth() - count * radius * 4) / 2 + radius * 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : unselectedColor);
            canvas.drawCircle(start + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
