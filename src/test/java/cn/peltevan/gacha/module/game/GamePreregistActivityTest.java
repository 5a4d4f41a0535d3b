package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;


import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Pre-registration, opened by its link: once laid out it loads the games open to pre-register; it
 * pages on until a page comes back empty.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePreregistActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theLinkOpensTheGamesOpenToPreregister() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.launchUrl(from, "http://www.app.example/games/preregistrations");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GamePreregistActivity.class.getName(), intent.getComponent().getClassName());

        GamePreregistActivity activity = Robolectric.buildActivity(GamePreregistActivity.class, intent).setup().get();
        SimpleAdapter adapter = (SimpleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());

        assertEquals(2, adapter.getDatas().size());
        assertEquals("云端列车", ((Game) adapter.getDatas().get(0)).getTitle());
        ApiDevice.await(() -> Seen.shows(activity, "机甲物语"));
        assertTrue(Seen.shows(activity, "云端列车"));
        assertTrue(Seen.shows(activity, "机甲物语"));
    }

    @Test
    public void aShortFirstPageStillAsksForMoreAndAnEmptyPageEndsTheList() throws Exception {
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), GamePreregistActivity.class);
        GamePreregistActivity activity = Robolectric.buildActivity(GamePreregistActivity.class, intent).setup().get();
        LoadMoreRecyclerView list = activity.findViewById(R.id.rv);
        SimpleAdapter adapter = (SimpleAdapter) list.getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());

        // the 2 of page 1 were fewer than a page, and page 2 was asked for: it came empty, the end
        assertEquals(2, GameTests.scrolledToTheEnd(list));
        ApiDevice.await(() -> Seen.shows(activity, "没有更多了"));
        assertTrue(Seen.shows(activity, "没有更多了"));
        assertEquals(2, GameTests.scrolledToTheEnd(list)); // nothing more is asked for
    }
}
