/*
 * Presents a right-side panel for choosing the decoding mode (soft or hard radio buttons) and the
 * video quality of a PlayUrl. The constructor stores the PlayUrl and immediately builds a
 * horizontal quality list from the urls of its first play line, so the views must already be bound
 * when the base constructor returns. A radio change restyles both buttons and reports hard or soft
 * through PlayModeChangeListener.onPlayMode, and a quality pick from LiveLevelAdapter is forwarded
 * to onPlayLevelChange. The listener is read when each event happens, so it may be set after
 * construction.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.adapter.LiveLevelAdapter;

import com.peltevan.basedomain.entity.PlayUrl;

import java.util.List;

import rx.functions.Func2;

public class ObsLevelPopWindow extends BasePopupWindow<PlayUrl> {

    @BindView(R.id.rbSoft)
    RadioButton rbSoft;

    @BindView(R.id.rbHard)
    RadioButton rbHard;

    @BindView(R.id.rgsh)
    RadioGroup rgsh;

    @BindView(R.id.recycleviewVideoLevel)
    RecyclerView recycleviewVideoLevel;

    /**
     * Source of the quality choices; when it is null, fillData shows a failure toast and builds
     * nothing.
     */
    PlayUrl playUrl;

    PlayModeChangeListener playModeChangeListener;

    Resources resources;

    public void setPlayModeChangeListener(PlayModeChangeListener playModeChangeListener) {
        this.playModeChangeListener = playModeChangeListener;
    }

    public ObsLevelPopWindow(Context context, PlayUrl playUrl) {
        super(context);
        this.playUrl = playUrl;
        resources = context.getResources();
        fillData();
    }

    @Override
    public int getPopLayoutRes() {
        return R.layout.live_pop_videolevel;
    }

    @Override
    public void initView() {
        rgsh.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogUtil.d("-----sh onCheckedChanged checkId is " + checkedId);
                rgsh.check(checkedId);
                switch (checkedId) {
                    // Hard maps to true and soft to false in onPlayMode, and the other button is
                    // restyled as unselected so only one looks active.
                    case R.id.rbHard:
                        showSelected(rbHard);
                        unSelected(rbSoft);
                        if (playModeChangeListener != null) {
                            playModeChangeListener.onPlayMode(true);
                        }
                        break;
                    case R.id.rbSoft:
                        showSelected(rbSoft);
                        unSelected(rbHard);
                        if (playModeChangeListener != null) {
                            playModeChangeListener.onPlayMode(false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The selected style is green text on the green outline background; unSelected restores white
     * text on the white outline.
     */
    public void showSelected(TextView textView) {
        textView.setTextColor(Color.parseColor("#60cd4c"));
        textView.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_greenline));

    }

    public void unSelected(TextView textView) {
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_white_line));
    }

    /**
     * Returns true only when playUrl is null; a null or empty play line list returns false and
     * leaves the RecyclerView without an adapter.
     */
    private boolean fillData() {
        if (playUrl == null) {
            ToastUtil.show("播放地址获取失败");
            return true;
        }
        List<PlayUrl.PlayLinesBean> playLinesBeanList = playUrl.getPlayLines();
        if (playLinesBeanList != null && playLinesBeanList.size() > 0) {
            // Only the first play line is offered, and its urls list goes straight to the adapter.
            PlayUrl.PlayLinesBean playLinesBean = playLinesBeanList.get(0);
            List<PlayUrl.PlayLinesBean.UrlsBean> urlList = playLinesBean.getUrls();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            LiveLevelAdapter liveLevelAdapter = new LiveLevelAdapter(context);
            liveLevelAdapter.setDefaultRateLevel(playUrl.getDefaultRateLevel());
            liveLevelAdapter.setData(urlList);
            recycleviewVideoLevel.setLayoutManager(linearLayoutManager);
            recycleviewVideoLevel.setAdapter(liveLevelAdapter);
            // The listener is checked on each pick, so picks made before a listener is set are
            // dropped, not queued.
            liveLevelAdapter.setVideoLevelChangeListener(new Func2<String, String, Void>() {
                @Override
                public Void call(String levelDes, String loadUrl) {
                    if (playModeChangeListener != null) {
                        LogUtil.d("---onChange videoLevel mLoadUrl is " + loadUrl);
                        playModeChangeListener.onPlayLevelChange(levelDes, loadUrl);
                    }
                    return null;
                }
            });
        }
        return false;
    }

    @Override
    public void initWidthAndHeight() {

    }

    @Override
    public void show(View parent) {
        // The size is set here rather than in initWidthAndHeight, so each show resets it: 240 dp
        // wide and as tall as the screen width.
        popupWindow.setWidth(DisplayUtil.dp2px(240));
        popupWindow.setHeight(DisplayUtil.getScreenWidth());
        int xOffset = 0;
        // Any exception from the navigation bar checks is printed and leaves xOffset at 0.
        try {
            if (UiUtil.checkDeviceHasNavigationBar(context)) { //如果是带有虚拟键的
                xOffset = UiUtil.getNavigationBarHeight(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With Gravity.RIGHT the x offset is measured from the right edge, so a navigation bar
        // height moves the panel left by that amount.
        showAtLocation(parent, Gravity.RIGHT, xOffset, 0);
    }

    public interface PlayModeChangeListener {

        void onPlayMode(boolean clarity);

        void onPlayLevelChange(String levelDes, String loadUrl);
    }


}
