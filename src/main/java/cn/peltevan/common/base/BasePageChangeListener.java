package cn.peltevan.common.base;

import android.support.v4.view.ViewPager;

/**
 * A page change listener where only the callbacks wanted are overridden.
 */
public class BasePageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
