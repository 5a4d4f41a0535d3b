/* Stand-in for the Youku cloud player SDK (not served by any registry). The real player streams from Youku's
 * cloud; this one is a plain device: it inflates the player layout that the app names in its YoukuPlayerResId,
 * takes the video id, reports prepared (or an error for an empty id) to the PlayerListener, keeps play, pause,
 * seek and screen state, and hands the back and full-screen clicks to the YoukuUIListener. */
package com.youku.cloud.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.cloud.module.PlayerErrorInfo;

import java.util.Arrays;
import java.util.List;

public class YoukuPlayer implements IYoukuPlayer {
    public static final int ERROR_NO_VIDEO = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private YoukuPlayerResId resId;
    private YoukuRelativeLayout container;
    private Activity activity;
    private PlayerListener playerListener;
    private YoukuUIListener uiListener;
    private View head, foot, backBtn, fullBtn;
    private ImageView playBtn;
    private TextView titleView;

    private boolean useOrientation = true, showBackBtn = true, showFullBtn = true, fullScreen, locked;
    private boolean startWhenPrepared = true, skipHead, playing, released, controllerVisible = true;
    private VideoDefinition preferDefinition = VideoDefinition.VIDEO_STANDARD, currentDefinition;
    private String vid, title;
    private int position, totalMs;

    @Override
    public void setResId(YoukuPlayerResId resId) {
        this.resId = resId;
    }

    @Override
    public void init(YoukuRelativeLayout container) {
        this.container = container;
        LayoutInflater.from(container.getContext()).inflate(resId.getLayout_player(), container, true);
        head = container.findViewById(resId.getLayout_player_head());
        foot = container.findViewById(resId.getLayout_player_foot());
        backBtn = container.findViewById(resId.getBtn_player_back());
        fullBtn = container.findViewById(resId.getBtn_player_fullscreen());
        playBtn = (ImageView) container.findViewById(resId.getBtn_player_play());
        titleView = (TextView) container.findViewById(resId.getTxt_player_title());
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uiListener != null) uiListener.onBackBtnClick();
            }
        });
        fullBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uiListener != null) uiListener.onFullBtnClick();
            }
        });
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) pause(); else play();
            }
        });
        showState();
    }

    private void showState() {
        if (container == null) return;
        backBtn.setVisibility(showBackBtn ? View.VISIBLE : View.GONE);
        fullBtn.setVisibility(showFullBtn ? View.VISIBLE : View.GONE);
        head.setVisibility(controllerVisible ? View.VISIBLE : View.GONE);
        foot.setVisibility(controllerVisible ? View.VISIBLE : View.GONE);
        playBtn.setImageResource(playing ? resId.getIcon_pause() : resId.getIcon_play());
        titleView.setText(title);
    }

    private void prepare(final String id, String videoTitle) {
        released = false;
        playing = false;
        vid = id;
        title = videoTitle;
        currentDefinition = preferDefinition;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released || !TextUtils.equals(id, vid)) return;
                if (TextUtils.isEmpty(id)) {
                    if (playerListener != null)
                        playerListener.onError(ERROR_NO_VIDEO, new PlayerErrorInfo(ERROR_NO_VIDEO, "no video id"));
                    return;
                }
                if (playerListener != null) playerListener.onPrepared();
                if (startWhenPrepared) play();
            }
        });
        showState();
    }

    @Override
    public void setShowFullBtn(boolean isShow) {
        showFullBtn = isShow;
        showState();
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void changeSurfaceViewSize(int width, int height) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            container.setLayoutParams(lp);
        }
    }

    @Override
    public void adaptVideoSize() {
        container.requestLayout();
    }

    @Override
    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public void setUIListener(YoukuUIListener uiListener) {
        this.uiListener = uiListener;
    }

    @Override
    public void onPause() {
        pause();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        stop();
    }

    @Override
    public void changeOrientation() {
        if (fullScreen) goSmallScreen(); else goFullScreen();
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void goSmallScreen() {
        fullScreen = false;
        if (activity != null && !locked) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        showSystemUI();
    }

    @Override
    public void goFullScreen() {
        fullScreen = true;
        if (activity != null && !locked) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        hideSystemUI();
    }

    @Override
    public void showSystemUI() {
        if (activity != null) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void hideSystemUI() {
        if (activity != null) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void lockOrientation(boolean isLock) {
        locked = isLock;
    }

    @Override
    public void playYoukuPrivateVideo(String vid, String password, boolean ismd5) {
        // The password and the ismd5 flag are ignored here and the id is also used as the title,
        // whereas the real player needs the password to open a private video.
        prepare(vid, vid);
    }

    @Override
    public void playYoukuPrivateVideo(String vid, String password) {
        // The password is dropped here too, unlike the real player, which uses it to open the
        // private video.
        prepare(vid, vid);
    }

    @Override
    public void playYoukuVideo(String vid) {
        prepare(vid, vid);
    }

    @Override
    public void playLocalVideo(String vid, String url, String title, int totalSec, VideoDefinition quality, int progress) {
        preferDefinition = quality;
        totalMs = totalSec * 1000;
        prepare(vid, title);
        position = progress;
    }

    @Override
    public void playLocalVideo(String vid) {
        prepare(vid, vid);
    }

    @Override
    public boolean getUseOrientation() {
        return useOrientation;
    }

    @Override
    public void setUseOrientation(boolean useOrientation) {
        this.useOrientation = useOrientation;
    }

    @Override
    public boolean isShowBackBtn() {
        return showBackBtn;
    }

    @Override
    public void setShowBackBtn(boolean isshow) {
        showBackBtn = isshow;
        showState();
    }

    @Override
    public void showControllerView() {
        controllerVisible = true;
        showState();
    }

    @Override
    public void hideControllerView() {
        controllerVisible = false;
        showState();
    }

    @Override
    public boolean isControllerViewVisible() {
        return controllerVisible;
    }

    @Override
    public void setIsStartWhenPrepared(boolean isStartWhenPrepared) {
        startWhenPrepared = isStartWhenPrepared;
    }

    @Override
    public List<VideoDefinition> getSupportVideoDefinitions() {
        return Arrays.asList(VideoDefinition.values());
    }

    @Override
    public void changeVideoDefinition(VideoDefinition definition) {
        currentDefinition = definition;
    }

    @Override
    public void setPreferVideoDefinition(VideoDefinition definition) {
        preferDefinition = definition;
    }

    @Override
    public VideoDefinition getCurrentVideoDefinition() {
        return currentDefinition;
    }

    @Override
    public void play() {
        if (released || TextUtils.isEmpty(vid)) return;
        playing = true;
        showState();
    }

    @Override
    public void pause() {
        playing = false;
        showState();
    }

    @Override
    public void stop() {
        playing = false;
        position = 0;
        showState();
    }

    @Override
    public void release() {
        stop();
        released = true;
    }

    @Override
    public void seekTo(int whereto) {
        position = whereto;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public long getDuration() {
        return totalMs;
    }

    @Override
    public int getHeadPosition() {
        return 0;
    }

    @Override
    public int getTailPosition() {
        return totalMs;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setSkipHead(boolean isskip) {
        skipHead = isskip;
    }
}
