package cn.peltevan.gacha.module.comic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.fragment.ComicDetailContentFragment;

import java.util.List;

/**
 * The tabs of a comic's detail screen, each showing the given book. The screen builds a new adapter
 * for each book it shows, so the pages are not kept.
 */
public class ComicPagerAdapter2 extends FragmentStatePagerAdapter {
    private final List<String> titles;
    private final ComicBook book;

    public ComicPagerAdapter2(FragmentManager fm, List<String> titles, ComicBook book) {
        super(fm);
        this.titles = titles;
        this.book = book;
    }

    @Override
    public Fragment getItem(int position) {
        return ComicDetailContentFragment.newInstance(book);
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
