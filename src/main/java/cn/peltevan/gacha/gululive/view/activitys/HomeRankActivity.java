/*
 * Shows a two-tab ranking screen. init wires the toolbar to close the screen and builds two
 * fragments with a title list that matches them. It hands both lists to a pager adapter, and the
 * sliding tab strip then follows that adapter. The int extra "key_selected_rank" picks which tab
 * opens first. onCreate binds the annotated view fields once the base class's onCreate has run.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gululive.adapter.CommonFragmentPagerAdapter;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.view.fragments.FansMostFragment;
import cn.peltevan.gacha.gululive.view.fragments.RichestRankFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeRankActivity extends BaseDaggerActivity<LiveComponent> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.slidingtabRank)
    SlidingTabLayout slidingtabRank;
    @BindView(R.id.entertainmentviewPager)
    ViewPager entertainmentviewPager;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent activityComponent) {
        // Takes the component from the activity-level component and injects this activity into it
        // before returning it to the base class.
        LiveComponent liveComponent = activityComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_rank_global;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LogUtil.d("----init ");
        // The default of 0 selects the first tab when the caller sets no extra; a value of 1 opens
        // the second tab.
        int intExtra = getIntent().getIntExtra("key_selected_rank", 0);
        // An empty title keeps the action bar from showing the activity label once the toolbar
        // becomes the action bar.
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fragments and titles are matched by index, so both lists must stay in the same order and
        // have the same length.
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new FansMostFragment());
        mFragmentList.add(new RichestRankFragment());
        List<String> titleList = new ArrayList<>();
        titleList.add("魅力榜");
        titleList.add("富豪榜");
        CommonFragmentPagerAdapter fragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        entertainmentviewPager.setAdapter(fragmentPagerAdapter);
        // The tab strip reads its tabs from the pager's adapter, so it has to be attached after
        // setAdapter.
        slidingtabRank.setViewPager(entertainmentviewPager);
        // This runs after the strip is attached, so the strip already tracks the pager when the
        // chosen page is selected; ViewPager clamps any index outside 0..1.
        entertainmentviewPager.setCurrentItem(intExtra);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's content.
        ButterKnife.bind(HomeRankActivity.this);
    }
}
