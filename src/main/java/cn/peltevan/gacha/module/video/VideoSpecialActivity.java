/*
 * Lists video channels in a four-column grid. onCreate binds the views, sets up the top bar and
 * adapter, then creates a ChannelPresenter, attaches this activity as its view and asks it for
 * channels. The presenter answers through the ChannelView callbacks: showChannels drops the first
 * entry with an empty id and gives the rest to the adapter, and showToast shows messages. Each
 * presenter kept in presenters is detached in onDestroy. initChannelList must run before
 * loadChannels so the adapter exists when results arrive.
 */
package cn.peltevan.gacha.module.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.presenter.BasePresenter;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gululive.utils.ToastUtil;
import cn.peltevan.common.model.VideoChannel;
import cn.peltevan.gacha.module.video.adapter.ChannelAdapter;
import cn.peltevan.gacha.module.video.presenter.ChannelPresenter;
import cn.peltevan.gacha.module.video.presenter.view.ChannelView;

import java.util.ArrayList;
import java.util.List;

public class VideoSpecialActivity extends BaseActivity implements ChannelView<List<VideoChannel>> {

    /**
     * Launches the screen with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VideoSpecialActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.textMore)
    TextView textMore;

    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.textTopTitle)
    TextView textTopTitle;

    @BindView(R.id.relative_topbar)
    RelativeLayout relativeTopbar;

    @BindView(R.id.c_header_line)
    LinearLayout cHeaderLine;

    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;

    @BindView(R.id.channelRecyclerView)
    RecyclerView   channelRecyclerView;
    @BindView(R.id.hotRecyclerView)
    RecyclerView   hotRecyclerView;
private ChannelAdapter channelAdapter;



    private   ChannelPresenter channelPresenter;
    /**
     * Every presenter added here is detached in onDestroy.
     */
    private List<BasePresenter> presenters = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_special);
        ButterKnife.bind(this);
        initTopBar();
        initChannelList();
        loadChannels();
    }

    private void initTopBar() {
        textTopTitle.setText("");
        Images.drawableImageToView(textMore, R.drawable.icon_search, Images.DrawableDirection.Right);
    }
    private void initChannelList() {
        channelAdapter = new ChannelAdapter();
        // Four channels per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        channelRecyclerView.setLayoutManager(manager);
        channelRecyclerView.setAdapter(channelAdapter);
    }

    private void loadChannels() {
        channelPresenter = new ChannelPresenter();
        if (channelPresenter != null) {
            // The view is attached before the request so the presenter has somewhere to deliver
            // the channels.
            channelPresenter.attachView(this);
            channelPresenter.requestChannels();
            presenters.add(channelPresenter);
        }
    }

    @OnClick({
            R.id.btnBack, R.id.textMore
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!presenters.isEmpty()) {
            for (BasePresenter presenter : presenters) {
                presenter.detachView();
            }
        }
    }


    @Override
    public void showChannels(List<VideoChannel> channels) {
        // A list that arrives with no adapter built is ignored.
        if (channelAdapter != null) {
            for (VideoChannel channel:channels) {
                if("".equals(channel.getId())){
                    // Removes from the caller's own list. The break stops the for-each right after
                    // the removal, before the iterator could advance over the changed list and
                    // throw ConcurrentModificationException. It also means only the first empty-id
                    // entry is dropped.
                    channels.remove(channel);
                    break;
                }
            }
            channelAdapter.setChannels(channels);
        }
    }

    @Override
    public void showToast(String message) {
        // Short toast for any message the presenter reports.
        ToastUtil.show(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void hideLoading() {
    }
}
