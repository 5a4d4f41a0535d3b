/*
 * Switches the main content area between tab fragments with one FragmentManager transaction per
 * switch. switchTo hides every fragment it can find, then either shows the fragment already
 * registered under the tab's tag or takes one from MainFragmentFactory and adds it to R.id.content
 * under that tag. lastIndex remembers the current tab so that selecting it again does nothing.
 */
package cn.peltevan.gacha.module.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.peltevan.gacha.R;

import java.util.List;

public class MainFragmentManager {

    private FragmentManager mFm;

    /**
     * -1 matches no valid index, so the first switchTo always runs a transaction.
     */
    private int lastIndex = -1;

    public MainFragmentManager(FragmentManager fm) {
        this.mFm = fm;
    }

    /**
     * 切换到
     *
     * @param to 相应的fragment序号，0~4，如果序号不对会抛出异常
     */
    public boolean switchTo(int to) {
        // Returns false without starting a transaction when to is already the current tab.
        if (lastIndex == to) return false;
        FragmentTransaction transaction = mFm.beginTransaction().setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha);
        hideAll(transaction);
        String tag = getTag(to);
        // Looking up by tag first reuses a fragment that the FragmentManager already holds, for
        // example after state restore, instead of adding a second copy.
        Fragment fragment = mFm.findFragmentByTag(tag);

        if (fragment == null) {
            fragment = MainFragmentFactory.getFragment(to);
            transaction.add(R.id.content, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the host has saved its
        // state, accepting that this change may be missing from the saved state.
        transaction.commitAllowingStateLoss();
        lastIndex = to;
        return true;
    }

    /**
     * Hides both the factory's cached fragments and any fragment the manager holds in
     * R.id.content, so a restored fragment the factory does not reference is hidden too.
     */
    private void hideAll(FragmentTransaction transaction) {
        List<Fragment> fragments = MainFragmentFactory.getAllFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                transaction.hide(fragment);
            }
        }
        List<Fragment> added = mFm.getFragments();
        if (added != null) {
            for (Fragment fragment : added) {
                if (fragment != null && fragment.getId() == R.id.content) {
                    transaction.hide(fragment);
                }
            }
        }
    }

    /**
     * Index 4 and every unlisted index share the tag "unknown".
     */
    private String getTag(int index) {
        String tag;
        switch (index) {
            case MainFragmentFactory.MAIN_HOME:
                tag = "home";
                break;
            case MainFragmentFactory.MAIN_ARTICLE:
                tag = "article";
                break;
            case MainFragmentFactory.MAIN_GAME:
                tag = "game";
                break;
            case MainFragmentFactory.MAIN_SELF:
                tag = "mine";
                break;
            default:
                tag = "unknown";
        }
        return tag;
    }

}
