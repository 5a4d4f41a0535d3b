/*
 * Hosts a swipeable set of six game lists, one per sort order, under a sliding tab strip. onCreate
 * stores the requested starting tab from the arguments. onCreateView builds the titles and one
 * GameListFragment per title, wires them into the pager through a child-fragment adapter and then
 * selects the starting tab. The adapter serves pages from the shared pages array, and a per-slot
 * flag array lets instantiateItem swap a page's live fragment for the one now in that array.
 */
package cn.peltevan.gacha.module.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;

import com.flyco.tablayout.SlidingTabLayout;

public class GameRankFragment extends BaseFragment
{
    private static final String TAG = "GameRankFragment";
    @BindView(R.id.tabs) SlidingTabLayout tabs;
    @BindView(R.id.viewPager) ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;

    // 子页面
    private Fragment[] pages;

    // 页面重建标记，为true时在instantiateItem中替换对应页面
    boolean[] pendingRefresh = {
        false, false
    };

    String[] pageTitles = null;

    /**
     * The starting tab travels in the fragment arguments, which the system restores when it
     * re-creates the fragment.
     */
    public static GameRankFragment newInstance(int gameTabIndex) {
        GameRankFragment fragment = new GameRankFragment();
        Bundle args = new Bundle();
        args.putInt("GAME_TAB_INDEX", gameTabIndex);
        fragment.setArguments(args);
        return fragment;
    }


    private int initialTab = 0;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments initialTab keeps its default of 0.
        if (getArguments() != null) {
            initialTab = getArguments().getInt("GAME_TAB_INDEX");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_game_rank, container, false);

        ButterKnife.bind(this,rootView);

        initPages();

        return rootView;
    }

    private void initPages() {
        pageTitles = new String[]{
                getString(R.string.game_down_sort),
                getString(R.string.game_newest_sort),
                getString(R.string.game_update_sort),
                getString(R.string.game_rank_sort),
                getString(R.string.game_zh_sort),
                getString(R.string.game_non_zh_sort)};

        // The array length follows the title count, so index i holds the list for sort order i.
        pages = new GameListFragment[pageTitles.length];

        for (int i = 0; i < pageTitles.length; i++) {
            pages[i] = GameListFragment.newInstance(i);
        }

        pagerAdapter = new RankPagerAdapter(this.getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        // 滑动TabLayout初始化
        tabs.setViewPager(viewPager);
        // This runs after the tab strip is attached, so the strip shows the selected tab.
        // ViewPager clamps an initialTab outside 0..5 to the nearest page.
        viewPager.setCurrentItem(initialTab);
    }

    class RankPagerAdapter extends FragmentPagerAdapter {

        FragmentManager fragmentManager;
        RankPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override public int getCount() {
            return pages.length;
        }

        @Override public Fragment getItem(int position) {
            // getCount returns pages.length, so position is always in range and the modulo leaves
            // it unchanged.
            Fragment fragment = pages[position % pages.length];
            Log.i(TAG,"getItem:position=" + position + ",fragment:" + fragment.getClass().getName() + ",fragment.tag=" + fragment.getTag());
            return pages[position % pages.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes notifyDataSetChanged destroy and
            // re-instantiate all pages. That sends them through instantiateItem again, where the
            // flags are applied.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment already registered under this position's tag, or
            // a new one from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container,position);
            String tag = fragment.getTag();
            // Flags are indexed modulo their own length of 2, so with six pages position 5 reads
            // flag 1, and positions 0, 2 and 4 share flag 0.
            if (pendingRefresh[position % pendingRefresh.length]) {
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.remove(fragment);
                fragment =  pages[position % pages.length];
                // Re-adding under the old tag lets the superclass find this fragment by tag on
                // later calls.
                transaction.add(container.getId(),fragment,tag);
                transaction.attach(fragment);
                transaction.commit();
                // Clearing the flag limits the swap to once per request.
                pendingRefresh[position % pendingRefresh.length] = false;
            }


            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
           return pageTitles[position];
        }
    }



}
