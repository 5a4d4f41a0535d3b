/*
 * Draws a centred horizontal row of dots, one per page, and gives the selected page's dot its own
 * background. setPageCount builds or rebuilds the dots and has to run before setSelectedPage,
 * which walks the dot list. setDrawables only changes the backgrounds set after it is called, that
 * is, on the next setPageCount or setSelectedPage. Dot size and margin are given in dp and
 * converted to pixels once, in init.
 */
package cn.peltevan.gacha.gululive.view.widgets.gridpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {
    private Context context = null;

    /**
     * Starts at 8 dp and is overwritten with its pixel value in init, so it holds pixels from then
     * on; dotMargin works the same way.
     */
    private int dotSize = 8;
    private int dotMargin = 4;
    private List<View> dots = null;

    private int selectedPage = 0;
    int selectedDrawable = android.R.drawable.presence_online;
    int unselectedDrawable = android.R.drawable.presence_invisible;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.HORIZONTAL);
        dotSize = dpToPx(context, dotSize);
        dotMargin = dpToPx(context, dotMargin);
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates toward zero: 8 dp is 16 px at density 2.0 and 12 px at density 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void setDrawables(int selectedDrawable, int unselectedDrawable) {
        // A zero argument keeps the current resource, so a caller can replace just one of the two
        // drawables.
        if (selectedDrawable != 0) this.selectedDrawable = selectedDrawable;
        if (unselectedDrawable != 0) this.unselectedDrawable = unselectedDrawable;
    }

    public void setPageCount(int count) {
        if (dots == null) {
            dots = new ArrayList<View>();
        } else {
            // On a second call the old dots are dropped from both the list and the layout, so the
            // row never holds stale dots.
            dots.clear();
            this.removeAllViews();
        }
        LayoutParams params = new LayoutParams(dotSize, dotSize);
        params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
        for (int i = 0; i < count; i++) {
            View v = new View(context);
            v.setBackgroundResource(unselectedDrawable);
            this.addView(v, params);
            dots.add(v);
        }
        if (dots.size() > 0) {
            // selectedPage survives rebuilds. If it no longer fits, for example 5 with a new count
            // of 3, dot 0 is highlighted while selectedPage stays 5.
            dots.get(selectedPage < dots.size() ? selectedPage : 0).setBackgroundResource(selectedDrawable);
        }
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < dots.size(); i++) {
            // A page outside 0 to size-1 leaves every dot unselected and selectedPage unchanged.
            if (i == page) {
                selectedPage = page;
                dots.get(i).setBackgroundResource(selectedDrawable);
            } else {
                dots.get(i).setBackgroundResource(unselectedDrawable);
            }
        }

    }
}
