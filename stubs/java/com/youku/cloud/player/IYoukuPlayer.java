/* Stand-in for the Youku cloud player SDK (not served by any registry): the player that a YoukuRelativeLayout hosts. */
package com.youku.cloud.player;

import android.app.Activity;

import java.util.List;

public interface IYoukuPlayer {
    void setResId(YoukuPlayerResId resId);

    void init(YoukuRelativeLayout container);

    void setShowFullBtn(boolean isShow);

    void attachActivity(Activity activity);

    void changeSurfaceViewSize(int width, int height);

    void adaptVideoSize();

    void setPlayerListener(PlayerListener playerListener);

    void setUIListener(YoukuUIListener uiListener);

    void onPause();

    void onResume();

    void onDestroy();

    void changeOrientation();

    boolean isFullScreen();

    void goSmallScreen();

    void goFullScreen();

    void showSystemUI();

    void hideSystemUI();

    void lockOrientation(boolean isLock);

    void playYoukuPrivateVideo(String vid, String password, boolean ismd5);

    void playYoukuPrivateVideo(String vid, String password);

    void playYoukuVideo(String vid);

    void playLocalVideo(String vid, String url, String title, int totalSec, VideoDefinition quality, int progress);

    void playLocalVideo(String vid);

    boolean getUseOrientation();

    void setUseOrientation(boolean useOrientation);

    boolean isShowBackBtn();

    void setShowBackBtn(boolean isshow);

    void showControllerView();

    void hideControllerView();

    boolean isControllerViewVisible();

    void setIsStartWhenPrepared(boolean isStartWhenPrepared);

    List<VideoDefinition> getSupportVideoDefinitions();

    void changeVideoDefinition(VideoDefinition definition);

    void setPreferVideoDefinition(VideoDefinition definition);

    VideoDefinition getCurrentVideoDefinition();

    void play();

    void pause();

    void stop();

    void release();

    void seekTo(int whereto);

    int getCurrentPosition();

    boolean isPlaying();

    boolean isReleased();

    long getDuration();

    int getHeadPosition();

    int getTailPosition();

    String getTitle();

    void setSkipHead(boolean isskip);
}
