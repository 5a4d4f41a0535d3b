package cn.peltevan.gacha.guluplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import com.gaca.guluplayer.media.IjkVideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuluFullPlayerActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    private static GuluFullPlayerActivity play(String playId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GuluFullPlayerActivity.start(from, "新手村三分钟通关", playId, "http://v.example/2011", "http://file.app.example/videos/2011-1.png");
        return Robolectric.buildActivity(GuluFullPlayerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aVideoPlaysFromTheSourceItsIdLeadsTo() throws Exception {
        final GuluFullPlayerActivity player = play("2011");
        final IjkVideoView video = player.findViewById(R.id.video_view);
        ApiDevice.await(() -> video.isPlaying());
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.ll_loading).getVisibility());
    }
}
