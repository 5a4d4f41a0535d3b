/*
 * Holds two rank lists for one region, one for free and one for paid games. Both are child
 * fragments stacked in the same container, and changeFee switches between them. The region id
 * comes from the arguments set by newInstance. On view creation the children are first looked up
 * by tag, so instances restored by the fragment manager are reused; otherwise both are added with
 * the paid list hidden. Selecting this page is passed on to the free child so it starts loading.
 */
package cn.peltevan.gacha.module.game.rank.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BasePagerFragment;
import cn.peltevan.gacha.base.adapter.BaseLazyFragmentPagerAdapter;

public class GameFreePaidFragment extends BasePagerFragment implements FeeChangeAble {

  private static final String REGION_ID = "regionId";
  private static final String PAID = "paid";
  private static final String FREE = "free";
  private String mRegionId;

  private FragmentManager mFm;
  private GameRankListFragment mFreeFrag;
  private GameRankListFragment mPaidFrag;

  public static BasePagerFragment newInstance(String id) {
    Bundle bundle = new Bundle();
    bundle.putString(REGION_ID, id);
    GameFreePaidFragment fragment = new GameFreePaidFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.mRegionId = getArguments().getString(REGION_ID);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_rank_free, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    mFm = getChildFragmentManager();
    mFreeFrag = (GameRankListFragment) mFm.findFragmentByTag(FREE);
    mPaidFrag = (GameRankListFragment) mFm.findFragmentByTag(PAID);
    // If either tag is missing, both children are recreated so that free and paid always exist as
    // a pair.
    if (mFreeFrag == null || mPaidFrag == null) {
      mFreeFrag = GameRankListFragment.newInstance(mRegionId, FREE);
      mPaidFrag = GameRankListFragment.newInstance(mRegionId, PAID);
      // Both are added in one transaction, so the free list shows first and the paid list stays
      // hidden.
      mFm.beginTransaction().add(R.id.fl_container, mFreeFrag, FREE).add(R.id.fl_container, mPaidFrag, PAID).hide(mPaidFrag).commit();
    }
  }

  @Override protected void onFirstSelect() {
    // Only the free list loads on first selection, because it is the child that is shown.
    mFreeFrag.onSelect();
  }

  @Override public void changeFee(String fee) {
    // The fade animations apply to the hide and show steps below. A fee other than "free" or
    // "paid" commits an empty transaction and changes nothing.
    FragmentTransaction trans = mFm.beginTransaction().setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha);
    if (FREE.equals(fee)){
      trans.hide(mPaidFrag);
      trans.show(mFreeFrag);
      mFreeFrag.onSelect();
    }else if (PAID.equals(fee)) {
      trans.hide(mFreeFrag);
      trans.show(mPaidFrag);
      mPaidFrag.onSelect();
    }
    // commitNow applies the switch immediately instead of queueing it.
    trans.commitNow();
  }

  /**
   * Maps position 0 to the free list and position 1 to the paid list of this fragment's region.
   */
  private class FreePaidAdapter extends BaseLazyFragmentPagerAdapter {

    public FreePaidAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override protected Fragment onCreateFragment(int position) {
      return position == 0 ? GameRankListFragment.newInstance(GameFreePaidFragment.this.mRegionId, FREE)
              : GameRankListFragment.newInstance(GameFreePaidFragment.this.mRegionId, PAID);
    }

    @Override public int getCount() {
      return 2;
    }
  }
}
