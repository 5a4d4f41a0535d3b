/*
 * Supplies the comic screen's tab pages and remembers the bookshelf and history fragments once
 * they are attached, so the screen can reach them. Page count and titles come from the titles list
 * alone, while the fragment for each position comes from FragmentProvider.
 */
package cn.peltevan.gacha.module.comic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.peltevan.gacha.module.comic.favorite.ComicFavoriteFragment;
import cn.peltevan.gacha.module.comic.fragment.ComicHistoryFragment;
import cn.peltevan.gacha.module.comic.provider.FragmentProvider;

import java.util.List;

/**
 * The comic screen's four tabs. It keeps the bookshelf and history fragments it shows, for the screen's
 * toolbar and tab changes.
 */
public class ComicPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final FragmentProvider provider = new FragmentProvider();
    private ComicFavoriteFragment favoriteFragment;
    private ComicHistoryFragment historyFragment;

    public ComicPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return provider.provide(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base method reuses a fragment already held by the FragmentManager and calls getItem
        // only when there is none, so catching the fragment here also picks up fragments restored
        // after a recreation, which getItem never returns.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof ComicFavoriteFragment) {
            favoriteFragment = (ComicFavoriteFragment) fragment;
        } else if (fragment instanceof ComicHistoryFragment) {
            historyFragment = (ComicHistoryFragment) fragment;
        }
        return fragment;
    }

    /**
     * Null until the bookshelf page has been instantiated; getHistoryFragment likewise returns
     * null until the history page has been.
     */
    public ComicFavoriteFragment getFavoriteFragment() {
        return favoriteFragment;
    }

    public ComicHistoryFragment getHistoryFragment() {
        return historyFragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
