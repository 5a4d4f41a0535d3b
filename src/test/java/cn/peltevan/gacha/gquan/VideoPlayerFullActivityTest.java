package cn.peltevan.gacha.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFullActivityTest {

    /** A topic's video opened full screen (by its id, as the topic's player opens it) plays it in landscape; back closes it. */
    @Test
    public void videoPlaysFullScreenInLandscape() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerFullActivity.class);
        intent.putExtra("videoId", "v88");
        VideoPlayerFullActivity screen = Robolectric.buildActivity(VideoPlayerFullActivity.class, intent).setup().get();
        WebView player = screen.findViewById(R.id.vedioWebView);

        assertEquals(ApiConfig.apiBaseUrl + "videoPlayer/v88", shadowOf(player).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());

        screen.findViewById(R.id.btnFullPlayBack).performClick();

        assertTrue(screen.isFinishing());
    }

    /** Turned to landscape, the screen is made anew: the player of the one that goes is released. */
    @Test
    public void playerIsReleasedWhenTheScreenIsMadeAnew() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerFullActivity.class);
        intent.putExtra("videoId", "v88");
        ActivityController<VideoPlayerFullActivity> controller = Robolectric.buildActivity(VideoPlayerFullActivity.class, intent).setup();
        WebView player = controller.get().findViewById(R.id.vedioWebView);

        controller.recreate();

        assertTrue(shadowOf(player).wasDestroyCalled());
    }
}
