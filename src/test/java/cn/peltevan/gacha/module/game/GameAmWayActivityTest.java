/*
 * Opens the am-way activity with no extras, as a plain launch does, lets Robolectric's main looper
 * run past the delayed refresh, and waits until the wall's first row is bound. It then checks that
 * row's game name and comment text in two ways: through the bound TextViews, and through Seen to
 * confirm the same text is actually shown on screen.
 */
package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The am-way wall, opened plainly as the game tab's am-way row opens it: each recommended comment with its game. */
@RunWith(RobolectricTestRunner.class)
public class GameAmWayActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theRecommendedCommentsShowWithTheirGames() throws Exception {
        GameAmWayActivity activity = Robolectric.buildActivity(GameAmWayActivity.class).setup().get();
        RecyclerView wall = activity.findViewById(R.id.recyclerView);
        // The refresh is posted to the main looper with a delay, and Robolectric's paused looper
        // runs it only when virtual time is advanced. Idling 400 ms fires it, and the wait below
        // depends on that load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        // This waits for a bound holder rather than only a non-zero item count, because the card's
        // views are read from the holder's itemView next.
        ApiDevice.await(() -> wall.findViewHolderForAdapterPosition(0) != null);

        // The adapter holds exactly one row here, the single recommended comment with no extra row
        // counted.
        assertEquals(1, wall.getAdapter().getItemCount());
        View card = wall.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("云海物语", ((TextView) card.findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("浮岛越建越大，停不下来，强烈安利", ((TextView) card.findViewById(R.id.tv_review_content)).getText().toString());
        // A bound TextView can hold the text before it is drawn into the window, so this waits on
        // Seen separately before asserting it.
        ApiDevice.await(() -> Seen.shows(activity, "浮岛越建越大"));
        assertTrue(Seen.shows(card, "云海物语"));
        assertTrue(Seen.shows(card, "浮岛越建越大，停不下来，强烈安利"));
    }
}
