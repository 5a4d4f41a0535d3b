/*
 * Checks that another player's game timeline opens by user id, with no signed-in viewer needed.
 * The Intent comes from the activity's own launch method, and the activity is built from it. After
 * the auto-refresh delay the adapter is polled for data. Both games are then checked, in order, in
 * the data and on screen.
 */
package cn.peltevan.gacha.module.game.gametimeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another player's game timeline, opened by their id as his home opens it, for a viewer signed out too: the games they played, newest first. */
@RunWith(RobolectricTestRunner.class)
public class GameTimeLineActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void anotherPlayersTimelineListsTheirGames() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The user id is passed as the string "20002"; no sign-in happens in this test.
        GameTimeLineActivity.launch(from, "20002");
        Intent intent = shadowOf(from).getNextStartedActivity();

        GameTimeLineActivity activity = Robolectric.buildActivity(GameTimeLineActivity.class, intent).setup().get();
        // Runs the main looper past the list's auto-refresh delay; before that, no load has
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        GameTimeLineAdapter adapter = (GameTimeLineAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // getData() may be null before the first load, so both conditions are needed.
        ApiDevice.await(() -> adapter.getData() != null && !adapter.getData().isEmpty());

        assertEquals(2, adapter.getData().size());
        // Newest first: 云端列车 is the more recent entry, ahead of 星之旅人.
        assertEquals("云端列车", adapter.getData().get(0).getGame().getTitle());
        // Waits for the second title, since rows bind in order; once it shows, the first one has
        // been shown as well.
        ApiDevice.await(() -> Seen.shows(activity, "星之旅人"));
        assertTrue(Seen.shows(activity, "云端列车"));
        assertTrue(Seen.shows(activity, "星之旅人"));
    }
}
