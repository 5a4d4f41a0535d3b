/*
 * Plays a single Youku video full screen. The static launch method checks the id and passes it in
 * the intent, and onCreate reads it back and starts playback. Before playing, onCreate sets up the
 * MtYkVideoView: HD is preferred, orientation handling is off, the back button is shown and the
 * full-screen button is hidden. Both player buttons close the activity. Pause, resume and destroy
 * are forwarded to the player, and on destroy the player is also released.
 */
package cn.peltevan.youkuplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.peltevan.common.ui.toast.NewToast;

import com.youku.cloud.player.PlayerListener;
import com.youku.cloud.player.VideoDefinition;
import com.youku.cloud.player.YoukuUIListener;

/**
 * @description: 优酷全屏playerActivity
 */

public class FullScreenPlayActivity extends AppCompatActivity {
    /**
     * Intent extra key written by launch and read back in onCreate.
     */
    private static final String VIDEO_ID = "videoId";

    private MtYkVideoView mYkVideo;

    public static void launch(Context context, String providerVideoId) {
        // A null or empty id shows a toast and returns without starting the activity.
        if (TextUtils.isEmpty(providerVideoId)) {
            NewToast.show("Sorry! 视频不见了", false);
            return;
        }
        Intent intent = new Intent(context, FullScreenPlayActivity.class);
        intent.putExtra(VIDEO_ID, providerVideoId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_play);
        mYkVideo = (MtYkVideoView) findViewById(R.id.yk_video);

        mYkVideo.attachActivity(this);
        mYkVideo.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
        mYkVideo.setPlayerListener(new MyPlayerListener());
        mYkVideo.setUseOrientation(false);
        mYkVideo.setShowBackBtn(true);
        // Hiding the full-screen button also makes MtYkVideoView widen the right margin of its
        // time text to 40dp.
        mYkVideo.setShowFullBtn(false);
        mYkVideo.setUIListener(new MyYkUiListener());

        String vid = getIntent().getStringExtra(VIDEO_ID);
        // The id comes only from the intent extra, so it is null if the activity was started
        // without going through launch.
        mYkVideo.playYoukuVideo(vid);

    }

    /**
     * The activity is itself the full-screen view, so both the back button and the full-screen
     * button just finish it.
     */
    private class MyYkUiListener implements YoukuUIListener {
        @Override
        public void onBackBtnClick() {
            finish();
        }

        @Override
        public void onFullBtnClick() {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle forward checks mYkVideo, which stays null until onCreate has looked it
        // up.
        if (mYkVideo != null)
            mYkVideo.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mYkVideo != null)
            mYkVideo.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mYkVideo != null) {
            // The player's onDestroy runs first, then release frees the player through
            // MtYkVideoView.
            mYkVideo.onDestroy();
            mYkVideo.release();
        }
    }

    /**
     * Overrides nothing, so every player event falls back to PlayerListener's default behaviour.
     */
    private class MyPlayerListener extends PlayerListener {

    }
}
