/*
 * Checks a replay player made by PlayerManager. play with an AVOption1 starts it, and pause and
 * start switch isPlaying off and on. Stopping the PLVideoTextureView underneath ends the replay.
 * The listener must see start, prepared and completion in that order, and the manager is released
 * at the end.
 */
package com.peltevan.player.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltevan.player.core.VideoPlayer;
import com.peltevan.player.listener.PlayerListener;
import com.peltevan.player.option.AVOption1;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {
    @Test
    public void aReplayPlaysPausesAndEnds() {
        final List<String> events = new ArrayList<>();
        PlayerManager manager = new PlayerManager();
        // The VideoPlayer wraps the view given here, and getVideoView returns that same view
        // further down.
        VideoPlayer player = manager.createPlayer(new PLVideoTextureView(RuntimeEnvironment.getApplication()), 0);
        player.setPlayerListener(new PlayerListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onPrepared() {
                events.add("prepared");
            }

            @Override
            public void onCompletion() {
                events.add("completion");
            }
        });
        player.play(new AVOption1("http://replay.example/1.m3u8"));
        // Idling lets the prepare work queued by play run, so prepared is reported before the
        // first isPlaying check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());

        player.pause();
        assertFalse(player.isPlaying());
        player.start();
        assertTrue(player.isPlaying());
        ((PLVideoTextureView) player.getVideoView()).stopPlayback();
        assertEquals(Arrays.asList("start", "prepared", "completion"), events);
        manager.release();
    }
}
