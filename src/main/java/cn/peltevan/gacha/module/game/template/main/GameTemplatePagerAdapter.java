/*
 * Supplies one fragment per tab in the game's template menu, choosing the fragment class from the
 * tab's id. setGame must be called before the adapter is attached to a pager, because it fills the
 * tab list that getCount, getPageTitle and onCreateFragment read. Until then the adapter reports
 * zero pages.
 */
package cn.peltevan.gacha.module.game.template.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Template;
import cn.peltevan.gacha.base.adapter.BaseLazyFragmentPagerAdapter;
import cn.peltevan.gacha.module.game.template.discussion.GameDiscussionFragment;
import cn.peltevan.gacha.module.game.template.introduce.GameOverallFragment;
import cn.peltevan.gacha.module.game.template.strategy.GameStrategyFragment;
import cn.peltevan.gacha.module.game.template.wallpaper.GameWallPapperFragment;

import java.util.List;

public class GameTemplatePagerAdapter extends BaseLazyFragmentPagerAdapter {

    private Game mGame;
    private List<Template.Tab> mTabs;

    public GameTemplatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment onCreateFragment(int position) {
        Fragment fragment = null;

        // An id outside the four cases returns null.
        switch (mTabs.get(position).id){
            case Template.Tab.ID_OVER_ALL:
                fragment = GameOverallFragment.newInstance(mGame);
                break;
            case Template.Tab.ID_FORUM:
                fragment = GameDiscussionFragment.newInstance(mGame);
                break;
            case Template.Tab.ID_STRATEGY:
                fragment = GameStrategyFragment.newInstance(mGame);
                break;
            case Template.Tab.ID_WALL_PAPER:
                fragment =  GameWallPapperFragment.newInstance(mGame);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Zero pages until setGame supplies the tabs.
        return mTabs == null ? 0 : mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).name;
    }

    public void setGame(Game game) {
        mGame = game;
        // Keeps a reference to the template's list, so the page order follows the menuConfig
        // order.
        mTabs = mGame.getTemplate().menuConfig;
    }
}
