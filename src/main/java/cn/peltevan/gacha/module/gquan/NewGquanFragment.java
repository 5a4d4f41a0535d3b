/*
 * Hosts a two-tab pager, with the active/hot topics tab and the followed-forums tab built by
 * NewQquanAdapter and linked to a SlidingTabLayout. curIndex, taken from the "index" argument or
 * from setTabIndex, picks the starting tab. currentBaseFragment tracks the child that is showing
 * so scrollToTop can forward to it. EventBus events either move to tab 0 for the topics feed path
 * or open AllGquanActivity. Registration is added in onCreate and removed in onDestroy.
 */
package cn.peltevan.gacha.module.gquan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.adapter.NewQquanAdapter;
import cn.peltevan.gacha.module.gquan.event.AddGquanEvent;
import cn.peltevan.gacha.module.search.SearchActivity;
import cn.peltevan.gacha.module.self.taskcenter.event.TurnPageEvent;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewGquanFragment extends BaseFragment implements SlidingTabLayout.OnPageTabChangeListener {

    @BindView(R.id.btnSearch)
    ImageView btnSearch;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private NewQquanAdapter mNewQquanAdapter;

    private List<String> mTabTitles;
    private int curIndex = 0;//默认首页为第一个

    /**
     * Set only by setCurrentBaseFragment, and null until initData runs.
     */
    private Fragment currentBaseFragment;

    public static NewGquanFragment newInstance() {

        return new NewGquanFragment();
    }

    /**
     * The index goes into the fragment arguments and is read back into curIndex in onCreate.
     */
    public static NewGquanFragment newInstance(int index) {
        NewGquanFragment newGquanFragment = new NewGquanFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        newGquanFragment.setArguments(args);
        return newGquanFragment;
    }

    /**
     * The index is always stored. The pager moves only once the view exists; before that, initData
     * applies curIndex when the view is built.
     */
    public void setTabIndex(int index) {
        curIndex = index;
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
            setCurrentBaseFragment(curIndex);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            curIndex = getArguments().getInt("index");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_gquan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initData();
    }


    private void initListener() {
        tabs.setOnPageTabChangeListener(this);
    }

  private void initData() {
        // The order of the titles fixes the positions: 0 is the active tab and 1 the attention
        // tab. These match the cases in setCurrentBaseFragment and onPageSelected.
        mTabTitles = Arrays.asList(getString(R.string.gquan_title_active), getString(R.string.tab_attention));
        mNewQquanAdapter = new NewQquanAdapter(getChildFragmentManager(), mTabTitles);
        viewPager.setAdapter(mNewQquanAdapter);
        tabs.setViewPager(viewPager);
      // Pager and tab strip are both set to curIndex so they agree on the starting tab.
      // currentBaseFragment is set directly so scrollToTop works before any page change.
      viewPager.setCurrentItem(curIndex);
      tabs.setCurrentTab(curIndex);
        setCurrentBaseFragment(curIndex);
    }

    @OnClick(R.id.btnSearch)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("search_type", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onPageSelectEvent(TurnPageEvent turnPageEvent) {
        // Only the "/forums/topics/feed" path switches tabs, and it always selects tab 0; other
        // paths are ignored.
        if (TextUtils.equals("/forums/topics/feed", turnPageEvent.path)) {
            setTabIndex(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moving to position 0 means leaving the followed tab, so that fragment's
        // hideExpandAllFollowWhenSwitch is called.
        setCurrentBaseFragment(position);
        switch (position) {
            case 0:
                GquanFollowedFragment mGquanFollowedFragment = mNewQquanAdapter.getGquanFollowedFragment();
                mGquanFollowedFragment.hideExpandAllFollowWhenSwitch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddGquan(AddGquanEvent addGquanEvent) {
        startActivity(new Intent(getActivity(), AllGquanActivity.class));
    }

    /**
     * Positions other than 0 and 1 leave the previous value in place.
     */
    public void setCurrentBaseFragment(int postion) {
        switch (postion) {
            case 0:
                //热门
                currentBaseFragment = mNewQquanAdapter.getHotTopicFragment();
                break;
            case 1:
                //关注
                currentBaseFragment = mNewQquanAdapter.getGquanFollowedFragment();
                break;

        }

    }

    public void scrollToTop() {
        // The current child is matched by identity against the adapter's instances. Nothing
        // happens while currentBaseFragment is still null.
        if (currentBaseFragment != null && currentBaseFragment == mNewQquanAdapter.getGquanFollowedFragment()) {
            mNewQquanAdapter.getGquanFollowedFragment().scrollToTop();
        } else if (currentBaseFragment != null && currentBaseFragment == mNewQquanAdapter.getHotTopicFragment()) {
            mNewQquanAdapter.getHotTopicFragment().scrollToTop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the whole fragment while the followed tab is current triggers the same
        // hideExpandAllFollowWhenSwitch call as switching tabs.
        if (hidden && currentBaseFragment != null && currentBaseFragment instanceof GquanFollowedFragment) {
            GquanFollowedFragment mGquanFollowedFragment = mNewQquanAdapter.getGquanFollowedFragment();
            mGquanFollowedFragment.hideExpandAllFollowWhenSwitch();
        }
    }
}
