/*
 * Supplies a view pager with one fragment per page from the given list and titles page i with
 * entry i of the title array. The page count comes from the list alone, so the array needs at
 * least as many titles, or getPageTitle throws for the extra pages.
 */
package cn.peltevan.gacha.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HisHomeFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList;
    String[] titleArray;
    String userId;

    public HisHomeFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList,String[] tiltes) {
        super(fm);
        this.fragmentList = fragmentList;
        titleArray = tiltes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    // 返回对应下标的fragment
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleArray[position];
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

}
