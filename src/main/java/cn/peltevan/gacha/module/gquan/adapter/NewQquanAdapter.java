/*
 * Feeds a ViewPager with two fragment pages chosen by tab title: the followed-forums page and the
 * hot-topic page. Each fragment is built lazily on first request and kept in a public field, so
 * getItem and outside callers share one instance per page. The title list passed to the
 * constructor sets both the page count and the page titles.
 */
package cn.peltevan.gacha.module.gquan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.GquanFollowedFragment;
import cn.peltevan.gacha.module.gquan.HotTopicFragment;

import java.util.List;

public class NewQquanAdapter extends FragmentPagerAdapter {


    public HotTopicFragment mHotTopicFragment;
    public GquanFollowedFragment mGquanFollowedFragment;
    private List<String> mTabTitles;
    private Context mContext;

    private static final String TAG = NewQquanAdapter.class.getSimpleName();


    public NewQquanAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        mTabTitles = titles;
    }


    public HotTopicFragment getHotTopicFragment() {
        if (mHotTopicFragment == null)
            mHotTopicFragment = HotTopicFragment.newInstance();
        return mHotTopicFragment;
    }

    public GquanFollowedFragment getGquanFollowedFragment() {
        if (mGquanFollowedFragment == null) {
            mGquanFollowedFragment =  GquanFollowedFragment.newInstance();
        }
        return mGquanFollowedFragment;
    }

    /**
     * Compares the title at this position with the localized tab_attention and gquan_title_active
     * strings, read through Common.context. Any other title throws, so the list may hold only
     * those two texts, in any order.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        String name = mTabTitles.get(position);
        if (Common.context.getResources().getString(R.string.tab_attention).equals(name)) {
            fragment = getGquanFollowedFragment();
        } else if ( Common.context.getResources().getString(R.string.gquan_title_active).equals(name)) {
            fragment = getHotTopicFragment();
        } else {
            throw  new RuntimeException(TAG + ": not find fragment");
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTabTitles == null ? 0 : mTabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles.get(position);
    }
}
