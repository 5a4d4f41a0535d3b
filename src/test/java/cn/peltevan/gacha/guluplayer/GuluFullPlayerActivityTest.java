/*
 * Drives the full-screen player under Robolectric. play() launches it the way another screen
 * would, through GuluFullPlayerActivity.start from a plain host activity, and then builds a live
 * activity from the intent that start recorded. The ApiDevice rule applies to each test, and each
 * test waits for the video view to report playing before it asserts. One test checks that playback
 * begins and the loading row hides. The other deletes the play-url answer, taps the definition
 * button and waits for the presenter's error log, then checks that playback went on and the label
 * kept its value.
 */
package cn.peltevan.gacha.guluplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import com.gaca.guluplayer.media.IjkVideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GuluFullPlayerActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    private static GuluFullPlayerActivity play(String playId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GuluFullPlayerActivity.start(from, "新手村三分钟通关", playId, "http://v.example/2011", "http://file.app.example/videos/2011-1.png");
        // The player is built from the intent that start() queued on the host, so it reads the
        // title, id and URLs passed above as its extras.
        return Robolectric.buildActivity(GuluFullPlayerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aVideoPlaysFromTheSourceItsIdLeadsTo() throws Exception {
        final GuluFullPlayerActivity player = play("2011");
        final IjkVideoView video = player.findViewById(R.id.video_view);
        // Playback starts asynchronously, so the test waits on isPlaying first; asserting at once
        // could catch a video that is still loading.
        ApiDevice.await(() -> video.isPlaying());
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void aDefinitionWithNoSourceKeepsTheVideoPlaying() throws Exception {
        final GuluFullPlayerActivity player = play("2011");
        final IjkVideoView video = player.findViewById(R.id.video_view);
        ApiDevice.await(() -> video.isPlaying());
        // Sent only after playback has begun, so the first definition is already playing and only
        // the later fetch meets the deleted play-url answer.
        ApiDevice.send("DELETE", "video.api.apphost.example/1/play/url", null);

        // the controller's bottom row: play, definition, end time, full screen
        ViewGroup controls = (ViewGroup) ((ViewGroup) player.findViewById(R.id.android_media_controller)).getChildAt(2);
        TextView definition = (TextView) controls.getChildAt(1);
        definition.performClick();
        // until the fetch of the other definition has failed
        ApiDevice.await(() -> ShadowLog.getLogsForTag("VideoPlayerPresenter").stream().anyMatch(log -> log.type == Log.ERROR));

        assertTrue(video.isPlaying());
        // Reading 2 after the failed fetch shows that the failure left the definition label as it
        // was.
        assertEquals("2", definition.getText().toString());
    }
}
