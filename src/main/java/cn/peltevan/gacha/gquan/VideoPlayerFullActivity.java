/*
 * Full-screen landscape player for the video whose ID arrives in the videoId extra. onCreate
 * builds a VideoPlayerWidget bound to that ID and adds its view to the layout. The back button
 * finishes the screen. The widget is released in finish, or in onDestroy if the activity is
 * destroyed without finishing.
 */
package cn.peltevan.gacha.gquan;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.VideoPlayerWidget;

public class VideoPlayerFullActivity extends Activity {

    LinearLayout videoFullPlayer;
    ImageButton btnFullPlayBack;
    String videoId;
    VideoPlayerWidget videoPlayerWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_full);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        videoFullPlayer = (LinearLayout) findViewById(R.id.videoFullPlayer);
        btnFullPlayBack = (ImageButton) findViewById(R.id.btnFullPlayBack);
        btnFullPlayBack.setOnClickListener(onClickListener);
        videoId = getIntent().getStringExtra("videoId");
        // Sensor landscape is requested only when it is not already the requested orientation,
        // which avoids a redundant request.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        videoPlayerWidget = VideoPlayerWidget.builder(this, getApplicationContext()).bindVideo(videoId);
        videoFullPlayer.addView(videoPlayerWidget.getView());
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VideoPlayerFullActivity.this.finish();
        }
    };

    @Override
    public void finish() {
        // The widget is released before super.finish, so it stops before the screen closes.
        videoPlayerWidget.onDestroy();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finish() has released the player already; a screen destroyed without it releases it here.
        if (!isFinishing()) videoPlayerWidget.onDestroy();
        videoPlayerWidget = null;
        // The content is replaced with an empty layout, so the player's view is no longer attached
        // to the window.
        setContentView(R.layout.activity_empty_view);
    }

}
