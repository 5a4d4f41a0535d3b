package cn.peltevan.gacha.base.listener;

import android.support.design.widget.TabLayout;

/**
 * A tab listener with empty methods, to override only the ones needed.
 */
public class BaseTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
