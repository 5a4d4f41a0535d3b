/*
 * Keeps fragments and tab titles in two lists that are paired by index, and each setter replaces a
 * whole list. getItemPosition always returns POSITION_NONE, so every notifyDataSetChanged rebuilds
 * all pages. setFragmentList also raises generation, which makes new item ids, so the base adapter
 * adds the new fragments instead of finding the old ones again by tag. setStringList keeps the
 * ids, because only the titles change.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their tab titles, paired by index.
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private long generation = 0;

    public CommonFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> stringList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.stringList = stringList;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        generation++;
        notifyDataSetChanged();
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Generation fills the upper 32 bits and position the lower. Example: generation 1,
        // position 2 gives 4294967298.
        return (generation << 32) + position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page with no matching title gets null instead of an index error.
        return position < stringList.size() ? stringList.get(position) : null;
    }
}
