/*
 * Creates and caches one instance of each of the five main-tab fragments in static fields,
 * selected by the int constants 0 to 4. getFragment builds an instance the first time its index is
 * asked for and returns that same object afterwards. getAllFragments returns only the instances
 * created so far, and release drops all cached references so the next getFragment call builds new
 * ones. Because the fields are static, instances outlive any single host screen until release
 * clears them.
 */
package cn.peltevan.gacha.module.main;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.module.article.maintab.ArticleFragment;
import cn.peltevan.gacha.module.game.GameFragment;
import cn.peltevan.gacha.module.gquan.NewGquanFragment;
import cn.peltevan.gacha.module.home.HomeFragment;
import cn.peltevan.gacha.module.self.SelfFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The suppression covers the static fields that hold fragment instances, which lint flags as
 * possible leaks.
 */
@SuppressLint("StaticFieldLeak")
public class MainFragmentFactory {

    /**
     * Indexes accepted by getFragment; MainFragmentManager maps the first four to tags and sends
     * any other index, including MAIN_GQUAN, to the tag "unknown".
     */
    public static final int MAIN_HOME = 0;
    public static final int MAIN_ARTICLE = 1;
    public static final int MAIN_GAME = 2;
    public static final int MAIN_SELF = 3;
    public static final int MAIN_GQUAN = 4;

    private static HomeFragment homeFragment;
    private static ArticleFragment articleFragment;
    private static SelfFragment mineFragment;
    private static GameFragment gameFragment;
    private static NewGquanFragment newGquanFragment;

    /**
     * Returns the cached fragment for number and creates it only when the field is null, e.g.
     * getFragment(2) called twice returns the same GameFragment both times.
     */
    public static Fragment getFragment(int number) {
        BaseFragment fragment;
        switch (number) {
            case MAIN_HOME:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                fragment = homeFragment;
                break;
            case MAIN_ARTICLE:
                if (articleFragment == null) {
                    articleFragment = new ArticleFragment();
                }
                fragment = articleFragment;
                break;
            case MAIN_GAME:
                if (gameFragment == null) {
                    gameFragment = new GameFragment();
                }
                fragment = gameFragment;
                break;
            case MAIN_SELF:
                if (mineFragment == null) {
                    mineFragment = new SelfFragment();
                }
                fragment = mineFragment;
                break;
            case MAIN_GQUAN:
                if (newGquanFragment == null) {
                    newGquanFragment = new NewGquanFragment();
                }
                fragment = newGquanFragment;
                break;
            // Any index outside 0 to 4, such as -1 or 5, throws instead of returning null.
            default:
                throw new RuntimeException("fragment序号只能是0~4之间");
        }
        return fragment;
    }


    /**
     * The order is home, article, game, gquan, self, which is not the constant order; before any
     * getFragment call the list is empty.
     */
    public static List<Fragment> getAllFragments() {
        List<Fragment> list = new ArrayList<>();
        if (homeFragment != null) list.add(homeFragment);
        if (articleFragment != null) list.add(articleFragment);
        if (gameFragment != null) list.add(gameFragment);
        if (newGquanFragment != null) list.add(newGquanFragment);
        if (mineFragment != null) list.add(mineFragment);
        return list;
    }

    /**
     * Only the cache is cleared; fragments already added to a FragmentManager stay there and are
     * still found by tag.
     */
    public static void release() {
        homeFragment = null;
        articleFragment = null;
        gameFragment = null;
        newGquanFragment = null;
        mineFragment = null;
    }
}
