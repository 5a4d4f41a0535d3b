/*
 * Checks the player that QinuPlayerFactory builds over a PLVideoTextureView, with a listener that
 * records prepared and error callbacks in order. The main looper is idled so that playback and
 * retry timers run. A real stream must report prepared once. An empty path reports one error with
 * retry=true, keeps retrying, and reports a final error with retry=false once the retries run out.
 * Setting a working path on the source during the retries lets a later retry succeed.
 */
package com.peltevan.player.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltevan.player.data.UrlSource;
import com.peltevan.player.listener.SimplePlayerListener;
import com.peltevan.player.player.Player;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QinuPlayerFactoryTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private Player newPlayer(QinuPlayerFactory factory) {
        Player player = factory.generatePlayer(new PLVideoTextureView(RuntimeEnvironment.getApplication()),
                PlayerFactory.PlayerConfig.PLAYER_QINIU);
        player.setPlayerListener(new SimplePlayerListener() {
            @Override
            public void onPrepared() {
                events.add("prepared");
            }

            @Override
            public void onError(boolean isRetry, int errorCode) {
                events.add("error retry=" + isRetry);
            }
        });
        return player;
    }

    @Test
    public void playsAStreamWithTheChosenDecoding() {
        QinuPlayerFactory factory = new QinuPlayerFactory();
        // Hard decoding is chosen before generatePlayer, and isHard must still be true after
        // playback starts.
        factory.setHard(true);
        Player player = newPlayer(factory);
        player.start(new UrlSource("rtmp://live.example/room/1"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("prepared"), events);
        assertTrue(player.isPlaying());
        assertTrue(factory.isHard());

        // Releasing the factory must stop a player it built, as isPlaying then shows; the player
        // is released on its own afterwards.
        factory.release();
        assertFalse(player.isPlaying());
        player.release();
    }

    @Test
    public void aFailingStreamIsRetriedUntilTheRetriesRunOut() {
        Player player = newPlayer(new QinuPlayerFactory());
        player.start(new UrlSource(""));
        // After 30 seconds of looper time, only the first error may have been reported.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        // the first error starts the reconnect loop; errors of the retries are not reported
        assertEquals(Arrays.asList("error retry=true"), events);

        // RxJava times the interval's later ticks by the wall clock, which stands still here, so
        // the 30 retries take longer than 87 s of looper time
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.MINUTES);
        // retry=false on the second error marks the end of the retries.
        assertEquals(Arrays.asList("error retry=true", "error retry=false"), events);
        player.release();
    }

    @Test
    public void aStreamThatComesBackEndsTheRetries() {
        Player player = newPlayer(new QinuPlayerFactory());
        UrlSource source = new UrlSource("");
        player.start(source);
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        // The player keeps this UrlSource object, so a path set on it during the retries is what a
        // later retry opens.
        source.setPath("rtmp://live.example/room/1");
        shadowOf(Looper.getMainLooper()).idleFor(120, TimeUnit.SECONDS);

        // A successful retry is reported only as prepared, with no final error after it.
        assertEquals(Arrays.asList("error retry=true", "prepared"), events);
        assertTrue(player.isPlaying());
    }
}
