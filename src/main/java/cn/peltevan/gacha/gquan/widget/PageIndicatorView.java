package cn.peltevan.gacha.gquan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The dots under a paged grid: the grid pager's own PageIndicatorView, under the name the gift
 * popup uses, with the selected and unselected dot drawables set through setIndicator.
 */
public class PageIndicatorView extends cn.peltevan.gacha.gululive.view.widgets.gridpager.PageIndicatorView {

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndicator(int selectedDrawable, int unselectedDrawable) {
        setDrawables(selectedDrawable, unselectedDrawable);
    }
}
