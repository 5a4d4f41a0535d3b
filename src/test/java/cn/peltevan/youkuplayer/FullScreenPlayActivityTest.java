/*
 * Checks the full-screen video screen in Robolectric. FullScreenPlayActivity.launch is called from
 * a plain activity, and the intent it starts is read back from that activity's shadow and used to
 * build the player screen. That screen's video view must be playing the given id, hide its
 * full-screen button, and finish the screen when back is clicked. A second case shows that an
 * empty id starts no activity at all.
 */
package cn.peltevan.youkuplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.peltevan.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenPlayActivityTest {

    @Test
    public void aGameVideoPlaysFullScreenUntilBack() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenPlayActivity.launch(game, "XMTY0NjQ2");
        Intent intent = shadowOf(game).getNextStartedActivity();

        FullScreenPlayActivity player = Robolectric.buildActivity(FullScreenPlayActivity.class, intent).setup().get();
        // Idling the main looper runs the work the screen posted during setup; without it,
        // isPlaying would be read before playback had begun.
        shadowOf(Looper.getMainLooper()).idle();
        MtYkVideoView video = (MtYkVideoView) player.findViewById(R.id.yk_video);
        assertTrue(video.isPlaying());
        assertEquals("XMTY0NjQ2", video.getTitle());
        // this screen is full screen already: no full-screen button
        assertEquals(View.GONE, video.findViewById(R.id.btn_player_fullscreen).getVisibility());

        video.findViewById(com.youku.cloud.playerbase.R.id.btn_player_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aVideoWithoutIdIsNotOpened() {
        // The shared Common.context is filled in before launch, and the assertion then requires
        // that nothing was started for the empty id.
        Common.context = RuntimeEnvironment.getApplication();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenPlayActivity.launch(game, "");
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
