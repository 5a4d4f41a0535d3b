/*
 * Checks that the latest-updates list opens from the explore page's link and loads without any
 * user action. The Intent comes from GameActivityTest.more and must target this activity. The
 * activity is built from it, and its bar title is read first. The main looper is then run past the
 * list's auto-refresh delay. Finally the test waits for the adapter's data and for the first
 * game's title on screen.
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

/** The latest updates, opened by the explore page's 最近更新 → 全部 through its link: the games the list serves, sorted by update. */
@RunWith(RobolectricTestRunner.class)
public class LatestUpdateActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theListLoadsByItself() throws Exception {
        // The Intent is the one the explore page's section link produces for this title. Using it
        // checks the link and the screen together.
        Intent intent = GameActivityTest.more("最近更新");
        // Proves the link leads to this activity before the test builds it.
        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), LatestUpdateActivity.class), intent.getComponent());
        LatestUpdateActivity activity = Robolectric.buildActivity(LatestUpdateActivity.class, intent).setup().get();
        // the bar's title, taken before the rows, which carry a tv_title of their own
        assertEquals("最近更新", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Keeps the adapter so its data can be polled while the list loads asynchronously.
        SimpleAdapter adapter = (SimpleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        // Waits until the adapter has data; getDatas() can be null before the first load, hence
        // both checks.
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());

        // Two games come back, and the first in update order is 星之旅人.
        assertEquals(2, adapter.getDatas().size());
        assertEquals("星之旅人", ((Game) adapter.getDatas().get(0)).getTitle());
        // The adapter having data does not mean the row is bound; this waits until the title is
        // actually shown.
        ApiDevice.await(() -> Seen.shows(activity, "星之旅人"));
        assertTrue(Seen.shows(activity, "星之旅人"));
    }
}
