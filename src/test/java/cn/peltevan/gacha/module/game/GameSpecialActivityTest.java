/*
 * Opens game special s9 from its web link and waits until its heading has loaded. It then checks
 * the description and the games list under the heading, and that a game from that list is actually
 * shown in the window.
 */
package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game special, opened by its link: its heading and description, then its games. */
@RunWith(RobolectricTestRunner.class)
public class GameSpecialActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theSpecialsLinkShowsItsHeadingAndGames() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The trailing path segment s9 is the special's id, carried in the Intent the router
        // starts.
        Router.launchUrl(from, "http://www.app.example/games/specials/s9");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GameSpecialActivity.class.getName(), intent.getComponent().getClassName());

        GameSpecialActivity activity = Robolectric.buildActivity(GameSpecialActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // The heading is filled in only when the special's answer arrives, so the test waits on
        // its text rather than on a fixed delay.
        ApiDevice.await(() -> "像素风合集".contentEquals(title.getText()));

        assertEquals("像素风合集", title.getText().toString());
        assertEquals("复古像素的小品游戏", ((TextView) activity.findViewById(R.id.tv_brief)).getText().toString());
        RecyclerView games = activity.findViewById(R.id.recyclerView);
        // The count is 3 because the adapter adds a footer row after the special's two games.
        assertEquals(3, games.getAdapter().getItemCount()); // two games and the footer
        // A row can be in the adapter before it is drawn, so the test waits for Seen before
        // asserting it.
        ApiDevice.await(() -> Seen.shows(activity, "像素农场"));
        assertTrue(Seen.shows(activity, "像素农场"));
    }
}
