/*
 * Checks that the daily-recommendations list opens from the explore page's 每日推荐 link and loads by
 * itself. It follows the same path as the latest-updates check: the Intent comes from the link,
 * its target is checked, the bar title is read, the main looper is run past auto-refresh, and the
 * test waits for the adapter and the screen. Here the newest-first order puts 深海物语 at the top.
 */
package cn.peltevan.gacha.module.game.explore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameActivityTest;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recommended games, opened by the explore page's 每日推荐 → 全部 through its link: the games of each day, newest first. */
@RunWith(RobolectricTestRunner.class)
public class RecommendGamesActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theListLoadsByItself() throws Exception {
        // The Intent comes from the explore page's link for this section title.
        Intent intent = GameActivityTest.more("每日推荐");
        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), RecommendGamesActivity.class), intent.getComponent());
        RecommendGamesActivity activity = Robolectric.buildActivity(RecommendGamesActivity.class, intent).setup().get();
        // the bar's title, taken before the rows, which carry a tv_title of their own
        assertEquals("每日推荐", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The adapter is kept so its data can be polled while the first page loads.
        SimpleAdapter adapter = (SimpleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        // getDatas() may still be null before the first load, hence the null check before isEmpty.
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());

        // Two games, with the newest day's game first.
        assertEquals(2, adapter.getDatas().size());
        assertEquals("深海物语", ((Game) adapter.getDatas().get(0)).getTitle());
        // Waits for the row to be bound on screen, which the adapter's data alone does not show.
        ApiDevice.await(() -> Seen.shows(activity, "深海物语"));
        assertTrue(Seen.shows(activity, "深海物语"));
    }
}
