/*
 * A layout that hosts the shared Youku player from PlayerUiUtile and restyles some of its
 * controls. During construction, init gives the player a table of layout, view and drawable ids,
 * lets the player build its UI inside this view, and then looks up a few of those controls. Nearly
 * all public methods pass straight through to the player, so they need init to have obtained one.
 * The few that change the UI themselves swap the full-screen icon, show or hide the quality and
 * title texts, and shift the time text when the full-screen button is hidden.
 */
package cn.peltevan.youkuplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youku.cloud.player.IYoukuPlayer;
import com.youku.cloud.player.PlayerListener;
import com.youku.cloud.player.VideoDefinition;
import com.youku.cloud.player.YoukuPlayerResId;
import com.youku.cloud.player.YoukuRelativeLayout;
import com.youku.cloud.player.YoukuUIListener;
import com.youku.cloud.utils.PlayerUiUtile;

import java.util.List;

/**
 * @description: 优酷视频自定义控件
 */

public class MtYkVideoView extends YoukuRelativeLayout {
    /**
     * Comes from the PlayerUiUtile singleton and stays null if init gets none or fails first. The
     * pass-through methods use it without any null check.
     */
    private IYoukuPlayer youkuPlayer;
    private ImageView mFullBtn;
    private View mTvTime;
    private View mTvQuality;
    private View mTvTitle;
    /**
     * The time view's layout params, cast to LinearLayout params and held so setShowFullBtn can
     * change the right margin and apply it again.
     */
    private LinearLayout.LayoutParams mLpTime;

    public MtYkVideoView(Context context) {
        super(context);
        init();
    }

    public MtYkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MtYkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this. The ids are set before init(this), and the findViewById
     * lookups come after it, because they search this view's children. Any exception is swallowed
     * and leaves the remaining fields null: if the time view is missing, for example,
     * getLayoutParams throws and mLpTime stays null.
     */
    private void init() {
        try {
            youkuPlayer = PlayerUiUtile.getInstance().getYoukuPlayer();
            if (youkuPlayer != null) {
                youkuPlayer.setResId(generateResId());
                youkuPlayer.init(MtYkVideoView.this);
            }

            // These ids have the same names as entries in the player id table below, so they point
            // at controls inside the player's layout.
            mFullBtn = (ImageView) findViewById(R.id.btn_player_fullscreen);
            mTvTime = findViewById(R.id.txt_player_ttime);
            mTvQuality = findViewById(R.id.txt_player_vq);
            mTvTitle = findViewById(R.id.txt_player_title);
            mLpTime = (LinearLayout.LayoutParams) mTvTime.getLayoutParams();
        } catch (Exception e) {

        }
    }

    public void setShowFullBtn(boolean isShow) {
        // The margin is changed only when the button is hidden, and nothing sets it back. A call
        // with true after one with false keeps the 40dp margin, which is 80px at density 2.0.
        if (!isShow && mTvTime != null && mLpTime != null) {
            mLpTime.rightMargin = dp2px(40);
            mTvTime.setLayoutParams(mLpTime);
        }
        // Runs whether or not the margin step above ran, and throws if no player was obtained.
        youkuPlayer.setShowFullBtn(isShow);
    }

    /**
     * Uses the same narrow icon that generateResId registers as the small-screen icon, and shows
     * the quality and title texts.
     */
    public void fullScreen() {
        mFullBtn.setImageResource(R.drawable.icon_gulu_narrow);

        mTvQuality.setVisibility(VISIBLE);
        mTvTitle.setVisibility(VISIBLE);
    }

    public void unFullScreen() {
        mFullBtn.setImageResource(R.drawable.icon_gulu_full);

        // Quality is set to GONE, so it gives up its space, while the title is INVISIBLE and keeps
        // its space in the layout.
        mTvQuality.setVisibility(GONE);
        mTvTitle.setVisibility(INVISIBLE);
    }

    /**
     * Tells the player which resources to use for each UI role: the ad overlay, the player's head,
     * foot and loading views, the quality popup, the middle layout with its three quality slots,
     * and the icons. Most ids come from the player base library. Play, pause, full-screen and
     * small-screen icons come from this module instead, and every logo slot is set to an empty
     * drawable.
     */
    private YoukuPlayerResId generateResId() {
        YoukuPlayerResId resId = new YoukuPlayerResId();
        //ad
        resId.setLayout_ad(com.youku.cloud.playerbase.R.layout.ycloud_layout_ad);
        resId.setLayout_ad_pre(com.youku.cloud.playerbase.R.id.layout_ad_pre);
        resId.setLayout_ad_pause(com.youku.cloud.playerbase.R.id.layout_ad_pause);
        resId.setLayout_ad_sec(com.youku.cloud.playerbase.R.id.layout_ad_sec);
        resId.setLayout_ad_more(com.youku.cloud.playerbase.R.id.layout_ad_more);
        resId.setBtn_ad_back(com.youku.cloud.playerbase.R.id.btn_ad_back);
        resId.setBtn_ad_audio_vol(com.youku.cloud.playerbase.R.id.btn_ad_audio_vol);
        resId.setBtn_ad_fullscreen(com.youku.cloud.playerbase.R.id.btn_ad_fullscreen);
        resId.setImg_ad_pause(com.youku.cloud.playerbase.R.id.img_ad_pause);
        resId.setTxt_ad_pause_hint(com.youku.cloud.playerbase.R.id.txt_ad_pause_hint);
        resId.setBtn_ad_pause_close(com.youku.cloud.playerbase.R.id.btn_ad_pause_close);
        resId.setTxt_ad_sec(com.youku.cloud.playerbase.R.id.txt_ad_sec);
        //player
        resId.setLayout_player(com.youku.cloud.playerbase.R.layout.ycloud_layout_player);
        resId.setLayout_player_head(com.youku.cloud.playerbase.R.id.layout_player_head);
        resId.setLayout_loading_head(com.youku.cloud.playerbase.R.id.layout_loading_head);
        resId.setLayout_player_loading(com.youku.cloud.playerbase.R.id.layout_player_loading);
        resId.setBtn_player_back2(com.youku.cloud.playerbase.R.id.btn_player_back2);
        resId.setLayout_player_foot(com.youku.cloud.playerbase.R.id.layout_player_foot);
        resId.setBtn_player_back(com.youku.cloud.playerbase.R.id.btn_player_back);
        resId.setBtn_player_play(com.youku.cloud.playerbase.R.id.btn_player_play);
        resId.setBtn_player_fullscreen(com.youku.cloud.playerbase.R.id.btn_player_fullscreen);
        resId.setTxt_player_title(com.youku.cloud.playerbase.R.id.txt_player_title);
        resId.setTxt_player_vq(com.youku.cloud.playerbase.R.id.txt_player_vq);
        resId.setBtn_player_replay(com.youku.cloud.playerbase.R.id.btn_player_replay);
        resId.setTxt_player_ctime(com.youku.cloud.playerbase.R.id.txt_player_ctime);
        resId.setTxt_player_ttime(com.youku.cloud.playerbase.R.id.txt_player_ttime);
        resId.setImg_player_headlogo(com.youku.cloud.playerbase.R.id.img_player_headlogo);
        resId.setSb_player_progress(com.youku.cloud.playerbase.R.id.sb_player_progress);
        resId.setImg_player_watermaker(com.youku.cloud.playerbase.R.id.img_watermarker);
        resId.setBar_loading_normal(com.youku.cloud.playerbase.R.id.bar_loading_normal);
        resId.setBar_loading_youku(com.youku.cloud.playerbase.R.id.bar_loading_youku);
        //vq
        resId.setLayout_pop_vq(com.youku.cloud.playerbase.R.layout.ycloud_vidqitem);
        //mid
        resId.setLayout_mid(com.youku.cloud.playerbase.R.layout.ycloud_layout_mid);
        resId.setVq0(com.youku.cloud.playerbase.R.id.vq0);
        resId.setVq1(com.youku.cloud.playerbase.R.id.vq1);
        resId.setVq2(com.youku.cloud.playerbase.R.id.vq2);
        //drawables
        resId.setNonedrawable(com.youku.cloud.playerbase.R.drawable.ycloud_nonedrawable);
        resId.setAd_icon_volume_off(com.youku.cloud.playerbase.R.drawable.ycloud_ad_icon_volume_off);
        resId.setAd_icon_volume(com.youku.cloud.playerbase.R.drawable.ycloud_ad_icon_volume);
        resId.setIcon_pause_noband(com.youku.cloud.playerbase.R.drawable.ycloud_icon_pause_noband);
        resId.setIcon_play_noband(com.youku.cloud.playerbase.R.drawable.ycloud_icon_play_noband);
        // These four icons replace the library defaults. fullScreen and unFullScreen set the same
        // full and narrow icons on mFullBtn directly.
        resId.setIcon_pause(R.drawable.icon_gulu_pause);
        resId.setIcon_play(R.drawable.icon_gulu_play);
        resId.setIcon_smallscreen(R.drawable.icon_gulu_narrow);
        resId.setIcon_fullscreen(R.drawable.icon_gulu_full);
        //logo

        resId.setVertical_logo(R.drawable.ycloud_nonedrawable);
        resId.setPlayer_logo_youku(com.youku.cloud.playerbase.R.drawable.ycloud_nonedrawable);
        resId.setVertical_logo_tudou(com.youku.cloud.playerbase.R.drawable.ycloud_nonedrawable);
        resId.setPlayer_logo_tudou(com.youku.cloud.playerbase.R.drawable.ycloud_nonedrawable);
        return resId;
    }


    /**
     * FullScreenPlayActivity calls this before it sets options, listeners or playback.
     */
    public void attachActivity(Activity activity) {
        youkuPlayer.attachActivity(activity);
    }

    public void changeSurfaceViewSize(int width, int height) {
        youkuPlayer.changeSurfaceViewSize(width, height);
    }

    public void adaptVideoSize() {
        youkuPlayer.adaptVideoSize();
    }

    public void setPlayerListener(PlayerListener playerListener) {
        youkuPlayer.setPlayerListener(playerListener);

    }

    public void setUIListener(YoukuUIListener uiListener) {
        youkuPlayer.setUIListener(uiListener);
    }

    /**
     * This and the next two lifecycle forwards are driven by the host activity's own callbacks.
     */
    public void onPause() {
        youkuPlayer.onPause();
    }

    public void onResume() {
        youkuPlayer.onResume();
    }

    public void onDestroy() {
        youkuPlayer.onDestroy();
    }

    public void changeOrientation() {
        youkuPlayer.changeOrientation();
    }

    public boolean isFullScreen() {
        return youkuPlayer.isFullScreen();
    }

    public void goSmallScreen() {
        youkuPlayer.goSmallScreen();
    }

    public void goFullScreen() {
        youkuPlayer.goFullScreen();
    }

    public void showSystemUI() {
        youkuPlayer.showSystemUI();
    }

    public void hideSystemUI() {
        youkuPlayer.hideSystemUI();
    }

    public void lockOrientation(boolean isLock) {
        youkuPlayer.lockOrientation(isLock);
    }

    public void playYoukuPrivateVideo(String vid, String password, boolean ismd5) {
        youkuPlayer.playYoukuPrivateVideo(vid, password, ismd5);
    }

    public void playYoukuPrivateVideo(String vid, String password) {
        youkuPlayer.playYoukuPrivateVideo(vid, password);
    }

    public void playYoukuVideo(String vid) {
        youkuPlayer.playYoukuVideo(vid);
    }

    @Deprecated
    public void playLocalVideo(String vid, String url, String title, int totalSec, VideoDefinition quality, int progress) {
        youkuPlayer.playLocalVideo(vid, url, title, totalSec, quality, progress);
    }

    public void playLocalVideo(String vid) {
        youkuPlayer.playLocalVideo(vid);
    }

    public boolean getUseOrientation() {
        return youkuPlayer.getUseOrientation();
    }

    public void setUseOrientation(boolean useOrientation) {
        youkuPlayer.setUseOrientation(useOrientation);
    }

    public boolean isShowBackBtn() {
        return youkuPlayer.isShowBackBtn();
    }

    public void setShowBackBtn(boolean isshow) {
        youkuPlayer.setShowBackBtn(isshow);
    }

    public void showControllerView() {
        youkuPlayer.showControllerView();
    }

    public void hideControllerView() {
        youkuPlayer.hideControllerView();
    }

    public boolean isControllerViewVisible() {
        return youkuPlayer.isControllerViewVisible();
    }

    public void setIsStartWhenPrepared(boolean isStartWhenPrepared) {
        youkuPlayer.setIsStartWhenPrepared(isStartWhenPrepared);
    }

    public List<VideoDefinition> getSupportVideoDefinitions() {
        return youkuPlayer.getSupportVideoDefinitions();
    }

    public void changeVideoDefinition(VideoDefinition definition) {
        youkuPlayer.changeVideoDefinition(definition);
    }

    public void setPreferVideoDefinition(VideoDefinition definition) {
        youkuPlayer.setPreferVideoDefinition(definition);
    }

    public VideoDefinition getCurrentVideoDefinition() {
        return youkuPlayer.getCurrentVideoDefinition();
    }

    public void play() {
        youkuPlayer.play();
    }

    public void pause() {
        youkuPlayer.pause();
    }

    public void stop() {
        youkuPlayer.stop();
    }

    /**
     * The host activity calls this after onDestroy when it shuts down.
     */
    public void release() {
        youkuPlayer.release();
    }

    public void seekTo(int whereto) {
        youkuPlayer.seekTo(whereto);
    }

    public int getCurrentPosition() {
        return youkuPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        return youkuPlayer.isPlaying();
    }

    public boolean isReleased() {
        return youkuPlayer.isReleased();
    }

    public long getDuration() {
        return youkuPlayer.getDuration();
    }

    public int getHeadPosition() {
        return youkuPlayer.getHeadPosition();
    }

    public int getTailPosition() {
        return youkuPlayer.getTailPosition();
    }

    public String getTitle() {
        return youkuPlayer.getTitle();
    }

    public void setSkipHead(boolean isskip) {
        youkuPlayer.setSkipHead(isskip);
    }


    /**
     * Public copy of the same rounding: 40dp at density 2.0 gives 80 + 0.5, which truncates to 80.
     */
    public int dp2px(float dip) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));
    }
}
