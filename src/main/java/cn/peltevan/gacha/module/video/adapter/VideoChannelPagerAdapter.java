/*
 * Supplies the fragments and tab titles of the channel ViewPager. Titles drive the page count and
 * labels, while children decides the fragment at each position. A child with the fixed channel id
 * gets a BangumiListFragment, and any other child with an id gets a DougaListFragment for that id.
 * Titles and children must have the same length and order, since one position indexes both.
 */
package cn.peltevan.gacha.module.video.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import cn.peltevan.common.model.VideoChannel;
import cn.peltevan.gacha.module.video.fragment.BangumiListFragment;
import cn.peltevan.gacha.module.video.fragment.DougaListFragment;

import java.util.List;

public class VideoChannelPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    List<VideoChannel> children;

    public VideoChannelPagerAdapter(FragmentManager fm, List<String> mTitles, List<VideoChannel> children) {
        super(fm);
        this.mTitles = mTitles;
        this.children = children;
    }


    @Override
    public Fragment getItem(int position) {
        // A missing list or a child without an id throws instead of building a page.
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet.
        if (children == null || TextUtils.isEmpty(children.get(position).getId())) {
            throw new RuntimeException("ComicAdapter: error fragment type");
        }
        Fragment fragment;

        if ("109984889987".equals(children.get(position).getId())) {
            fragment = BangumiListFragment.newInstance();
        } else {
            fragment = DougaListFragment.newInstance(children.get(position).getId());
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The count comes from the titles, not from children; ChannelListActivity builds the
        // titles from children, so the two match.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
