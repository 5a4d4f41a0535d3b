/* Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout), which no registry serves in a
   support-library form. The tab strip is the support library's TabLayout. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SlidingTabLayout extends TabLayout {

    /** Told as the pager scrolls and selects a page. */
    public interface OnPageTabChangeListener extends ViewPager.OnPageChangeListener {
    }

    private ViewPager viewPager;
    private OnPageTabChangeListener pageTabChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }

    /** Makes a tab for each page of the pager's adapter, with the page's title. */
    public void setViewPager(ViewPager vp) {
        if (viewPager != null && pageTabChangeListener != null) viewPager.removeOnPageChangeListener(pageTabChangeListener);
        viewPager = vp;
        setupWithViewPager(vp);
        if (pageTabChangeListener != null) vp.addOnPageChangeListener(pageTabChangeListener);
    }

    public void setOnPageTabChangeListener(OnPageTabChangeListener listener) {
        if (viewPager != null && pageTabChangeListener != null) viewPager.removeOnPageChangeListener(pageTabChangeListener);
        pageTabChangeListener = listener;
        if (viewPager != null && listener != null) viewPager.addOnPageChangeListener(listener);
    }

    public void setCurrentTab(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        } else if (getTabAt(index) != null) {
            getTabAt(index).select();
        }
    }

    public int getCurrentTab() {
        return getSelectedTabPosition();
    }

    /** The text of a tab, made the tab's own view on first use so it can be changed and badged. */
    public TextView getTitleView(int index) {
        Tab tab = getTabAt(index);
        if (tab == null) return null;
        if (!(tab.getCustomView() instanceof TextView)) {
            TextView title = new TextView(getContext());
            title.setId(android.R.id.text1);
            title.setGravity(Gravity.CENTER);
            title.setText(tab.getText());
            tab.setCustomView(title);
        }
        return (TextView) tab.getCustomView();
    }

    /** Shows a red dot beside the tab's title; a number above 0 is written in it. */
    public void showMsg(int index, int num) {
        TextView title = getTitleView(index);
        if (title == null) return;
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        dot.setSize(size, size);
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
        title.setTag(num > 0 ? num : null);
        if (num > 0) title.setText(getTabAt(index).getText() + " " + num);
    }

    public void hideMsg(int index) {
        TextView title = getTitleView(index);
        if (title == null) return;
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        title.setText(getTabAt(index).getText());
    }
}
