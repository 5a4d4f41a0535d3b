/*
 * Hosts one ranking list per game region in a ViewPager, with a tab strip and a paid/free toggle.
 * The regions come from the cached config with an extra first entry prepended. One
 * GameRankListFragment per region is created up front and kept in an array that the pager adapter
 * serves from. The page given by the argument index starts selected. Each later page change
 * updates the fragment the toggle talks to and resets the toggle for the new region, showing it
 * only where the config reports paid rankings. onCreateView must run initGameRegions before
 * initViewPager, because the pager is sized from gameRegions.
 */
package cn.peltevan.gacha.module.game.rank;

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

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.GameRegion;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.PayChangeTab;
import cn.peltevan.gacha.network.utils.ConfigManager;

import com.flyco.tablayout.BlockTabLayout;

import java.util.List;

public class GameRankFragment extends BaseFragment  {
    private static final String TAG = "GameRankFragment";
    private List<GameRegion> gameRegions;

    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.tabs) BlockTabLayout tabs;
    @BindView(R.id.patChangeTab) PayChangeTab payChangeTab;

    private GameRankListFragment currentBaseFragment;
    private FragmentPagerAdapter adapter;
    /**
     * A set flag makes instantiateItem replace the fragment restored at that position with the one
     * from fragments, and the flag is then cleared. Positions map onto these two flags modulo 2.
     */
    boolean[] fragmentsUpdateFlag = {false, false};
    private GameRankListFragment[] fragments;
    /**
     * Starting page, read from the GAME_TAB_INDEX argument; it stays 0 when there are no
     * arguments.
     */
    private int gameTabIndex = 0;

    /**
     * The index must be below the region count after the extra entry is added, because it indexes
     * fragments directly.
     */
    public static GameRankFragment newInstance(int index) {
        GameRankFragment fragment = new GameRankFragment();
        Bundle args = new Bundle();
        args.putInt("GAME_TAB_INDEX",index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            gameTabIndex= getArguments().getInt("GAME_TAB_INDEX");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_rank,container,false);
        ButterKnife.bind(this,view);

        initGameRegions();
        initPayTabChangeListener();
        initViewPager();
        return view;
    }

    private void initGameRegions() {
        gameRegions = ConfigCacher.getConfig().getGame().getRankRegions();
        // The prepended entry has only a name and no id. Because it sits at index 0, config region
        // i becomes page i + 1.
        GameRegion gameRegion = new GameRegion();
        gameRegion.setName("热门");
        if (gameRegions!=null) {
            gameRegions.add(0, gameRegion);
        }
    }

    /**
     * 初始化收费/免费tab切换事件
     * */
    private void initPayTabChangeListener() {
        payChangeTab.setOnTabChangeListener(new PayChangeTab.OnTabChangeListener() {
            @Override
            public void onPayShow() {
                // Toggles act on the current page. currentBaseFragment is assigned in
                // initViewPager, which onCreateView runs before returning, so it is set before any
                // tap can arrive.
                currentBaseFragment.refreshShowPaidData();
            }

            @Override
            public void onFreeShow() {
                currentBaseFragment.refreshShowFreeData();
            }
        });
    }

    private void initViewPager() {
        // Each fragment receives its region's id, and the adapter hands out these same instances.
        fragments = new GameRankListFragment[gameRegions.size()];
        for (int i =0;i<gameRegions.size();i++) {
            fragments[i]=GameRankListFragment.newInstance(gameRegions.get(i).getId());
        }

        adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);

        // The page listener is added only after this, so the starting page's fragment is recorded
        // by the direct assignment below rather than through onPageSelected.
        viewPager.setCurrentItem(gameTabIndex);
        tabs.setCurrentTab(gameTabIndex);
        currentBaseFragment = fragments[gameTabIndex];

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentBaseFragment=fragments[position];
                // Page index and region index match because fragments were built from gameRegions
                // in the same order.
                onChangeCountry(gameRegions.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onChangeCountry(GameRegion gameRegion) {
        // Both toggle calls receive the region id. Visibility then follows the store-ranking
        // config's hasPaid answer for that region.
        payChangeTab.changeCountry(gameRegion.getId());
        payChangeTab.resetPayStatus(gameRegion.getId());
        if (ConfigManager.getConfig().getGame().getStoreRanking().getGp().hasPaid(gameRegion.getId())) {
            payChangeTab.setVisibility(View.VISIBLE);
        } else {
            payChangeTab.setVisibility(View.GONE);
        }
    }

    public void scrollToTop() {
        // Does nothing when the fragment is detached from its activity or no page fragment is
        // known yet.
        if (getActivity() != null && currentBaseFragment != null) {
            currentBaseFragment.scrollToTop();
        }
    }
    /**
     * Pager adapter backed by the pre-built fragments array and titled by region names.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        FragmentManager fm;
        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm=fm;

        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The position is taken modulo the array length; since getCount equals that length,
            // this is the position itself.
            Fragment fragment = fragments[position % fragments.length];
            Log.i(TAG, "getItemName:position="+position+",fragment:"+fragment.getClass().getName()+",fragment.tag="+fragment.getTag());
            return fragments[position % fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager
            // re-instantiates the pages and instantiateItem can swap them.
            return POSITION_NONE;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the manager already holds under this position's tag, or
            // else calls getItem. The tag is kept so the replacement is added under the tag
            // FragmentPagerAdapter looks up next time.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();

            if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                fragment = fragments[position % fragments.length];
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                ft.commit();
                fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
            }
            return fragment;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow gameRegions, so tab 0 shows the prepended entry's name.
            return gameRegions.get(position).getName();
        }
    }
}
