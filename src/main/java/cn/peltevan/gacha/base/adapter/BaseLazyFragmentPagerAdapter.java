package cn.peltevan.gacha.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * A fragment pager adapter whose pages are made only when the pager first asks for them.
 */
public abstract class BaseLazyFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseLazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Fragment onCreateFragment(int position);

    @Override
    public Fragment getItem(int position) {
        return onCreateFragment(position);
    }
}
