/*
 * Splits an emoticon package into pages of at most eight items, shows each page as an
 * EmoticonFragment in a ViewPager, and keeps a row of dots in step with the current page. The list
 * arrives through the argument Bundle in onCreate. onCreateView then calls initViewPager, which
 * needs that list to be non-null. The page fragments are built once per view creation and handed
 * out by MyFragmentPagerAdapter, and every page change tells the dot adapter which page is
 * selected.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.EmoticonProductItem;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.adapter.publish.DotAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageEmoticonFragment extends BaseFragment {

    private static final String TAG = "PackageEmoticonFragment";


    ViewPager viewPager;
    RecyclerView dotRecyclerView;
    private Fragment[] fragments;
    private List<EmoticonProductItem> data;
    private FragmentPagerAdapter adapter;
    private DotAdapter dotAdapter;
    /**
     * Indexed by page position modulo 2. When a flag is true, instantiateItem swaps the fragment
     * it got for the current one in fragments and then clears the flag.
     */
    boolean fragmentsUpdateFlag[] = {false, false};

    public static PackageEmoticonFragment newInstance(List<EmoticonProductItem> data) {
        PackageEmoticonFragment packageEmoticonFragment = new PackageEmoticonFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        packageEmoticonFragment.setArguments(args);
        return packageEmoticonFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = (List<EmoticonProductItem>) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_emoticon, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        dotRecyclerView = (RecyclerView) view.findViewById(R.id.dotRecyclerView);
        initViewPager();
        return view;
    }

    private void initViewPager() {
        int screenWidth = DisplayUtil.getScreenWidth();
        // The pager's height is 60% of the screen width; for example, 1080px gives 648px.
        viewPager.getLayoutParams().height = (int) (0.6 * screenWidth);
        int total = data.size();
        // Up to eight items, including an empty list, become a single page.
        if (total <= 8) {
            fragments = new Fragment[1];
            fragments[0] = EmoticonFragment.newInstance(data);
        } else {
            // For an exact multiple, such as 16 items, there are 2 pages, and 1-based page i takes
            // indices (i-1)*8 through i*8-1.
            if (total % 8 == 0) {
                fragments = new Fragment[data.size() / 8];
                for (int i = 1; i < fragments.length + 1; i++) {
                    List<EmoticonProductItem> itemData = new ArrayList<>();
                    for (int j = (i - 1) * 8; j < i * 8; j++) {
                        itemData.add(data.get(j));
                    }
                    fragments[i - 1] = EmoticonFragment.newInstance(itemData);
                }
            } else {
                // Example: 19 items give 19/8 + 1 = 3 pages. The loop fills pages 1 and 2 with
                // indices 0 to 15 and leaves the last page for the remainder.
                fragments = new Fragment[data.size() / 8 + 1];
                for (int i = 1; i < fragments.length; i++) {
                    List<EmoticonProductItem> itemData = new ArrayList<>();
                    for (int j = (i - 1) * 8; j < i * 8; j++) {
                        itemData.add(data.get(j));
                    }
                    fragments[i - 1] = EmoticonFragment.newInstance(itemData);
                }
                List<EmoticonProductItem> itemData = new ArrayList<>();
                // In the 19-item example, this starts at (3 - 1) * 8 = 16 and takes indices 16 to
                // 18.
                for (int i = (fragments.length - 1) * 8; i < data.size(); i++) {
                    itemData.add(data.get(i));
                }
                fragments[fragments.length - 1] = EmoticonFragment.newInstance(itemData);
            }
        }
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        dotRecyclerView.setLayoutManager(mLayoutManager);
        List<Boolean> dotData = new ArrayList<>();
        // There is one dot per page. Only the first starts selected, matching the pager's initial
        // page 0.
        for (int i = 0; i < fragments.length; i++) {
            if (i == 0) {
                dotData.add(true);
            } else {
                dotData.add(false);
            }

        }
        dotAdapter = new DotAdapter(dotData);
        dotRecyclerView.setAdapter(dotAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on any page change, including one made through setCurrentItem, so the dots
                // follow both swipes and programmatic moves.
                dotAdapter.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Needs onCreateView to have run first, since viewPager is assigned there.
     */
    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions below getCount, so the modulo leaves the position
            // unchanged.
            Fragment fragment = fragments[position % fragments.length];
            Log.i(TAG, "getItem:position=" + position + ",fragment:" + fragment.getClass().getName() + ",fragment.tag=" + fragment.getTag());
            return fragments[position % fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged and instantiate it again.
            return FragmentPagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter returns a fragment it already holds under this position's tag,
            // or otherwise calls getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();
            if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                fragment = fragments[position % fragments.length];
                // The old tag is reused so the adapter finds the replacement under the same name
                // the next time this position is instantiated.
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                ft.commit();
                fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
            }
            return fragment;
        }
    }

}
