/*
 * Hosts four game pages in a ViewPager with a TabLayout strip, built in onViewCreated from a title
 * array and a page array kept in tab order. newInstance stores a starting tab index in the
 * arguments, and onViewCreated reads it to choose the first page shown. The adapter writes back
 * each page fragment it actually attaches, so scrollToTop() reaches the live page. Views are bound
 * with ButterKnife in onCreateView and unbound in onDestroyView.
 */
package cn.peltevan.gacha.module.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.explore.GameExploreFragment;
import cn.peltevan.gacha.module.game.library.GameLibraryFragment;
import cn.peltevan.gacha.module.game.putaway.GamePutAwayFragment;
import cn.peltevan.gacha.module.game.rank.fragment.GameRankFragment;

/**
 * Game tab host: explore, rank, library and put-away pages under one tab strip.
 */
public class GameFragment extends BaseFragment {
    @BindView(R.id.game_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private Fragment[] mPages;
    private Unbinder mUnbinder;

    public static GameFragment newInstance(int index) {
        GameFragment fragment = new GameFragment();
        Bundle args = new Bundle();
        args.putInt("GAME_TAB_INDEX", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String[] titles = {getString(R.string.game_tab_explore), getString(R.string.game_tab_rank),
                getString(R.string.game_tab_library), getString(R.string.game_tab_putaway)};
        // Must line up with titles, because getPageTitle indexes titles by the same position, so a
        // page added here without a matching title throws ArrayIndexOutOfBoundsException when the
        // tabs are built.
        mPages = new Fragment[]{new GameExploreFragment(), GameRankFragment.newInstance(),
                GameLibraryFragment.newInstance(), GamePutAwayFragment.newInstance()};
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mPages[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter reuses a fragment already in the child fragment manager
                // under its tag, for example after state restoration, so the instance returned may
                // not be the one created above. Storing it keeps scrollToTop() aimed at the page
                // actually on screen.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                mPages[position] = page;
                return page;
            }

            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        if (getArguments() != null) {
            // ViewPager clamps the index to the page range, so 7 opens the last tab (index 3) and
            // a negative value opens the first.
            mViewPager.setCurrentItem(getArguments().getInt("GAME_TAB_INDEX"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public void scrollToTop() {
        // Does nothing before the view exists.
        if (mViewPager == null || mPages == null) {
            return;
        }
        // Only the explore and library pages react here, and the rank and put-away pages are left
        // as they are.
        Fragment fragment = mPages[mViewPager.getCurrentItem()];
        if (fragment instanceof GameExploreFragment) {
            ((GameExploreFragment) fragment).scrollToTopOrRefresh();
        } else if (fragment instanceof GameLibraryFragment) {
            ((GameLibraryFragment) fragment).scrollToTop();
        }
    }
}
