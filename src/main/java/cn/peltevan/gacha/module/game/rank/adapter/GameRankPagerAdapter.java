/*
 * Supplies the pages of the game-ranking pager. Page 0 is the overall rank and page 1 the
 * reservation list. Each later page maps to one region from the list passed to setRegions, so
 * regions are offset by two. A region with a paid rank gets a free/paid switcher fragment; any
 * other region gets a single free-rank list. setRegions must be called before the pager asks for
 * any page past 1.
 */
package cn.peltevan.gacha.module.game.rank.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.peltevan.common.model.GameRegion;
import cn.peltevan.gacha.base.BasePagerFragment;
import cn.peltevan.gacha.base.adapter.BaseLazyFragmentPagerAdapter;
import cn.peltevan.gacha.module.game.GameReserveFragment;
import cn.peltevan.gacha.module.game.rank.fragment.GameAllRankFragment;
import cn.peltevan.gacha.module.game.rank.fragment.GameFreePaidFragment;
import cn.peltevan.gacha.module.game.rank.fragment.GameRankListFragment;

import java.util.List;

public class GameRankPagerAdapter extends BaseLazyFragmentPagerAdapter {

  /**
   * Null until setRegions is called; getCount then reports only the two fixed pages.
   */
  private List<GameRegion> mRegions;

  public GameRankPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override protected Fragment onCreateFragment(int position) {
    BasePagerFragment fragment;
    if (position == 0) {
      fragment = new GameAllRankFragment();
    } else if (position == 1) {
      fragment = new GameReserveFragment();
    } else {
      // Positions from 2 upward index the region list, so position 2 is region 0 and position 5 is
      // region 3.
      GameRegion region = mRegions.get(position - 2);
      fragment = region.hasPaidRank() ? GameFreePaidFragment.newInstance(region.getId())
              : GameRankListFragment.newInstance(region.getId(), "free");
    }

    return fragment;
  }

  @Override public int getCount() {
    return mRegions == null ? 2 : mRegions.size() + 2;
  }

  public void setRegions(List<GameRegion> regions) {
    this.mRegions = regions;
  }

  @Override public CharSequence getPageTitle(int position) {
    // Titles use the same offset as onCreateFragment: two fixed labels, then each region's name.
    return position == 0 ? "热门" : (position == 1 ? "预约" : mRegions.get(position - 2).getName());
  }
}
