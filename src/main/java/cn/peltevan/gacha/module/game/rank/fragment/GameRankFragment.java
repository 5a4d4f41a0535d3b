/*
 * Hosts the game-ranking screen: a tab strip and pager for the overall, reservation and per-region
 * ranks, plus a fee switch for regions with paid rankings. The region list is read from the cached
 * config and handed to the pager adapter before the adapter is attached. A page-change listener
 * updates the fee switch on region pages and tells pager fragments when they are selected or left.
 * The fee switch's listener forwards the chosen fee to the current page when that page can change
 * fees.
 */
package cn.peltevan.gacha.module.game.rank.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.base.BasePageChangeListener;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.GameRegion;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BasePagerFragment;
import cn.peltevan.gacha.module.game.rank.adapter.GameRankPagerAdapter;
import cn.peltevan.gacha.module.widget.PayChangeTab;

import java.util.List;

public class GameRankFragment extends BaseFragment {

  @BindView(R.id.payChangeTab) PayChangeTab mPayChangeTab;
  @BindView(R.id.game_rank_tablayout) TabLayout mTabs;
  @BindView(R.id.viewPager) ViewPager mViewPager;
  @BindView(R.id.iv_shadow) View mShadowView;

  private GameRankPagerAdapter mAdapter;
  private List<GameRegion> mRankRegions;

  Unbinder unbinder;

  public static GameRankFragment newInstance() {
    Bundle args = new Bundle();
    GameRankFragment fragment = new GameRankFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_game_rank, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    initPayTabChangeListener();
    mAdapter = new GameRankPagerAdapter(getChildFragmentManager());
    try {
      // If reading the config throws, the adapter gets no regions and shows only the two fixed
      // pages, and a debug toast appears instead.
      mRankRegions = ConfigCacher.getConfig().getGame().getRankRegions();
      mAdapter.setRegions(mRankRegions);
    } catch (Exception e) {
      ToastUtil.showDebug("Config需要重新拉取");
    }

    mViewPager.setAdapter(mAdapter);
    // The page listener is added after this call, so this initial selection does not reach it.
    mViewPager.setCurrentItem(0);
    mTabs.setupWithViewPager(mViewPager);

    initPageChangeListener();
  }

  private void initPageChangeListener() {
    mViewPager.addOnPageChangeListener(new BasePageChangeListener() {
      // The page fragment selected last, kept so it can be told it was left when another page is
      // chosen.
      private BasePagerFragment lastFragment;

      @Override
      public void onPageSelected(int position) {
        // Positions 2 and above are regions, offset by two as in the adapter; the fixed pages hide
        // the fee switch and its shadow.
        if (position > 1){
          GameRankFragment.this.onChangeCountry(mRankRegions.get(position - 2));
        } else {
          mPayChangeTab.setVisibility(View.GONE);
          mShadowView.setVisibility(View.GONE);
        }
        // Only BasePagerFragment pages take part in select and unselect.
        Fragment fragment = mAdapter.getItem(position);
        if (fragment instanceof BasePagerFragment) {
          BasePagerFragment pagerFragment = (BasePagerFragment) fragment;
          pagerFragment.onSelect();
          // The new page is selected before the old one is unselected.
          if (lastFragment != null) lastFragment.onUnselect();
          lastFragment = pagerFragment;
        }
      }
    });
  }

  private void initPayTabChangeListener() {
    mPayChangeTab.setOnTabChangeListener(fee -> {
      // The fee goes to whichever page is current. Pages that do not implement FeeChangeAble, such
      // as a single-list region, ignore it.
      int currPos = mViewPager.getCurrentItem();
      Fragment fragment = mAdapter.getItem(currPos);
      if (fragment instanceof FeeChangeAble) {
        ((FeeChangeAble) fragment).changeFee(fee);
      }
    });
  }

  /**
   * Points the fee switch at the region and resets its state. The switch and its shadow are shown
   * only when the config says the region has paid rankings.
   */
  private void onChangeCountry(GameRegion gameRegion) {
    mPayChangeTab.changeCountry(gameRegion.getId());
    mPayChangeTab.resetPayStatus(gameRegion.getId());
    if (ConfigCacher.getConfig().getGame().getStoreRanking().getGp().hasPaid(gameRegion.getId())){
      mPayChangeTab.setVisibility(View.VISIBLE);
      mShadowView.setVisibility(View.VISIBLE);
    }else{
      mPayChangeTab.setVisibility(View.GONE);
      mShadowView.setVisibility(View.GONE);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
