/*
 * Shows a screen of video channel tabs. launch packs a title and a list of VideoChannel children
 * into an Intent, and onCreate reads them back. It then renames one channel, sets the title bar,
 * and builds one ViewPager page per child, with the tabs linked to the pager. The order in
 * onCreate matters: views must be bound before initData uses them, and the rename must happen
 * before initViewPager copies names into the tab titles.
 */
package cn.peltevan.gacha.module.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.VideoChannel;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.module.video.adapter.VideoChannelPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelListActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.textTopTitle)
    TextView textTopTitle;
    @BindView(R.id.textMore)
    TextView textMore;
    @BindView(R.id.relative_topbar)
    RelativeLayout relativeTopbar;
    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String channelName;
    private List<VideoChannel> children;
    private VideoChannelPagerAdapter channelPagerAdapter;

    public static void launch(Context context, String channelName, List<VideoChannel> children) {
        Intent intent = new Intent(context, ChannelListActivity.class);
        intent.putExtra("channelName", channelName);
        // The cast requires the passed list to be Serializable, such as an ArrayList; otherwise
        // ClassCastException is thrown before the activity starts.
        intent.putExtra("children", (Serializable) children);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_channel_list);
        ButterKnife.bind(this);

        channelName = getIntent().getStringExtra("channelName");
        // This is an unchecked cast from the Serializable extra, and getSerializableExtra returns
        // null when no "children" extra was set.
        children = (List<VideoChannel>) getIntent().getSerializableExtra("children");

        handleVideoChannel();
        initData();
        initViewPager();
    }

    private void handleVideoChannel() {
        if (children != null) {
            for (VideoChannel channel : children) {
                // Only the first child whose id equals this fixed value is renamed to a fixed
                // label; the loop stops there, so a duplicate keeps its name.
                // VideoChannelPagerAdapter checks the same id to pick a different fragment type.
                if ("109984889987".equals(channel.getId())) {
                    channel.setName("推荐");
                    break;
                }
            }
        }
    }

    private void initData() {
        textTopTitle.setText(channelName);
        Images.drawableImageToView(textMore, R.drawable.icon_search, Images.DrawableDirection.Right);
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        // The null check means page setup happens at most once per activity instance. Titles are
        // added in children order, so tab i matches page i.
        if (channelPagerAdapter == null) {
            for (VideoChannel channel : children) {
                titles.add(channel.getName());
            }
            channelPagerAdapter = new VideoChannelPagerAdapter(getSupportFragmentManager(), titles, children);
            viewPager.setAdapter(channelPagerAdapter);
            tabs.setViewPager(viewPager);
        }
    }

    /**
     * Both views are routed here, and the view id selects the action; only btnBack finishes the
     * activity.
     */
    @OnClick({R.id.btnBack, R.id.textMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            default:
                break;
        }
    }
}
