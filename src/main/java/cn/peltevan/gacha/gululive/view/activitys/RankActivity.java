/*
 * Shows a room's contribution rankings as two swipeable tabs, total first and daily second. Each
 * fragment receives the room id taken from the launching intent. startRankActvitiy puts the room
 * id under the same key that init later reads. As DayRankFragment's IActivityRank callback, the
 * activity writes the reported total into the header count.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gululive.adapter.CommonFragmentPagerAdapter;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.utils.StatusBarCompat;
import cn.peltevan.gacha.gululive.view.fragments.DayRankFragment;
import cn.peltevan.gacha.gululive.view.fragments.TotalRankFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltevan.basedomain.constant.Constant;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseToolBarActivity<LiveComponent> implements DayRankFragment.IActivityRank {
    @BindView(R.id.tvGZCount)
    TextView tvGZCount;
    @BindView(R.id.slideTablayout)
    SlidingTabLayout slideTablayout;
    @BindView(R.id.entertainmentviewPager)
    ViewPager entertainmentviewPager;

    /**
     * -1 when the intent carries no room id. The value is forwarded unchanged to both fragments.
     */
    private int roomId;
    int userId;

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent component) {
        LiveComponent liveComponent = component.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    /**
     * The "key_roomId" key must match the one read in init.
     */
    public static void startRankActvitiy(Context context, int roomId) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("key_roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle bundle) {
        // The status bar and the toolbar use the same colour.
        StatusBarCompat.compat(this, Color.parseColor("#c2d7f0"));
        roomId = getIntent().getIntExtra("key_roomId", -1);
        toolbar.setBackgroundColor(Color.parseColor("#c2d7f0"));
        // Titles are added in the same order as the fragments, so index 0 is the total ranking and
        // index 1 is the daily ranking. The fragments are created daily first but added total
        // first to match.
        List<String> rankTitle = new ArrayList<>();

        rankTitle.add("贡献总榜");
        rankTitle.add("贡献日榜");

        List<Fragment> fragmentList = new ArrayList<>();
        Bundle dataBundle = new Bundle();

        // One bundle instance is handed to both fragments.
        dataBundle.putInt(Constant.ROOMID, roomId);
        LogUtil.d("---roomId is " + roomId);
        DayRankFragment dayRankFragment = DayRankFragment.newInstance(dataBundle);
        TotalRankFragment totalRankFragment = TotalRankFragment.newInstance(dataBundle);
        fragmentList.add(totalRankFragment);

        fragmentList.add(dayRankFragment);

        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, rankTitle);
        entertainmentviewPager.setAdapter(commonFragmentPagerAdapter);
        // The tab strip takes its titles from the pager's adapter, so the adapter is set first.
        slideTablayout.setViewPager(entertainmentviewPager);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs. roomId is not re-read, so the tabs keep showing the previous room.
        super.onNewIntent(intent);
        LogUtil.d("----onNewIntent is " + intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_contribute_rank;
    }

    @Override
    protected void onToolbarBackClick() {
        super.onToolbarBackClick();
        // Closes the screen after the base class has handled the back click.
        finish();
    }

    @Override
    protected String getTitleString() {
        return "贡献榜";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through RankActivity_ViewBinding after super.onCreate. Those
        // fields are null until this line runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onGetTotalContribute(long totalContribute) {
        // The long is shown in plain decimal, e.g. 1200 becomes "1200".
        tvGZCount.setText(totalContribute + "");
    }
}
