/* Stand-in for the gulu player library (not served by any registry): the controls laid over an IjkVideoView, built
 * in code. It shows the cover, title, play/pause, the current definition and the end time, and hands back,
 * screen and definition clicks to the listeners the screen sets. */
package com.gaca.guluplayer.media;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AndroidMediaController extends FrameLayout {
    public interface BackClickListener {
        void onBack();
    }

    public interface ScreenChangeListener {
        void onScreenChange(View v, int orientation);
    }

    public interface SwitchListener {
        void onSwitch(int definition, int seekTime);
    }

    private final ImageView videoCover;
    private final TextView back, title, play, definitionView, endTime, fullScreen;
    private IjkVideoView videoView;
    private BackClickListener backClickListener;
    private ScreenChangeListener screenChangeListener;
    private SwitchListener switchListener;
    private boolean backFinish;
    private int screenOrientation = 1;
    private int definition;
    private List<Integer> definitions = new ArrayList<>();
    private String videoId, providerVideoUrl;

    public AndroidMediaController(Context context) {
        this(context, null);
    }

    public AndroidMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoCover = new ImageView(context);
        videoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        back = text(top, "<");
        title = text(top, "");
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bottom = new LinearLayout(context);
        play = text(bottom, ">");
        definitionView = text(bottom, "");
        endTime = text(bottom, "");
        fullScreen = text(bottom, "[ ]");
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backFinish && backClickListener != null) backClickListener.onBack();
            }
        });
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) return;
                if (videoView.isPlaying()) videoView.pause(); else videoView.start();
                showPlayState();
            }
        });
        definitionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (definitions.size() < 2 || switchListener == null) return;
                int next = definitions.get((definitions.indexOf(definition) + 1) % definitions.size());
                switchListener.onSwitch(next, videoView == null ? 0 : videoView.getCurrentPosition());
            }
        });
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenChangeListener != null)
                    screenChangeListener.onScreenChange(v, screenOrientation == 0
                            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    private TextView text(LinearLayout row, String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(0xffffffff);
        view.setPadding(16, 8, 16, 8);
        row.addView(view);
        return view;
    }

    void setVideoView(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    private void showPlayState() {
        play.setText(videoView != null && videoView.isPlaying() ? "||" : ">");
    }

    public void initController() {
        videoCover.setVisibility(VISIBLE);
        showPlayState();
    }

    public void onVideoPrepared() {
        videoCover.setVisibility(GONE);
        showPlayState();
    }

    public ImageView getVideoCover() {
        return videoCover;
    }

    public void setVideoTitle(String videoTitle) {
        title.setText(videoTitle);
    }

    public void setvideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setProviderVideoUrl(String providerVideoUrl) {
        this.providerVideoUrl = providerVideoUrl;
    }

    /** 0 is landscape, 1 portrait. */
    public void setScreenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    /** The video's length in seconds. */
    public void setmEndTime(int seconds) {
        endTime.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    public void setDefinitions(int definition, List<Integer> definitions) {
        this.definition = definition;
        this.definitions = definitions == null ? new ArrayList<Integer>() : definitions;
        definitionView.setText(String.valueOf(definition));
    }

    public void setShowFullBtnBtn(boolean show) {
        fullScreen.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setBackBtn(boolean backFinish) {
        this.backFinish = backFinish;
    }

    public void setBackBtnListener(BackClickListener listener) {
        backClickListener = listener;
    }

    public void setScreenChangeListener(ScreenChangeListener listener) {
        screenChangeListener = listener;
    }

    public void setOnSwitchListener(SwitchListener listener) {
        switchListener = listener;
    }
}
