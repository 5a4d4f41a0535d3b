/*
 * Supplies a ViewPager with fragments and their tab titles from two lists passed in, matched by
 * index.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A game's page: its fragments (detail, comments, forum, gifts) under the titles at the same index.
 */
public class GameDetailFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    /**
     * Kept as given, not copied. getPageTitle reads it at the same index as mFragments, so it
     * needs at least as many entries as there are fragments.
     */
    private final List<String> mTitles;

    public GameDetailFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
