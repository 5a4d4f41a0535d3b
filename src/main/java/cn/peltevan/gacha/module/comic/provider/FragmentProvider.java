/*
 * Maps a tab position to a new fragment instance, made fresh on every call: 0 is recommend, 1
 * classify, 2 bookshelf, and anything else history.
 */
package cn.peltevan.gacha.module.comic.provider;

import android.support.v4.app.Fragment;

import cn.peltevan.gacha.module.comic.classify.fragment.ComicClassifyFragment;
import cn.peltevan.gacha.module.comic.commend.fragment.ComicHomeFragment;
import cn.peltevan.gacha.module.comic.favorite.ComicFavoriteFragment;
import cn.peltevan.gacha.module.comic.fragment.ComicHistoryFragment;

/**
 * Makes the comic screen's tab fragments, in tab order: recommend, classify, bookshelf, history.
 */
public class FragmentProvider {

    public Fragment provide(int position) {
        switch (position) {
            case 0:
                return ComicHomeFragment.newInstance();
            case 1:
                return ComicClassifyFragment.newInstance();
            case 2:
                return ComicFavoriteFragment.newInstance();
            // Any position other than 0 to 2, including 3 and negative values, gets the history
            // fragment.
            default:
                return ComicHistoryFragment.newInstance();
        }
    }
}
