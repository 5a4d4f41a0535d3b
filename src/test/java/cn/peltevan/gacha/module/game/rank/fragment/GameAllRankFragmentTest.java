/*
 * Builds the game tab's rank pager adapter on a bare AppCompatActivity and checks that page 0 is
 * titled 热门. It then adds that page's fragment directly into the host's content view, outside any
 * ViewPager. After the main looper is advanced past the fragment's delayed auto refresh, the test
 * waits for the list data and checks the first game. Finally it waits until that game's row is
 * actually visible in the window.
 */
package cn.peltevan.gacha.module.game.rank.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.rank.adapter.GameRankPagerAdapter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first rank page of the game tab, as its pager makes it: laid out, it loads the overall rank by itself. */
@RunWith(RobolectricTestRunner.class)
public class GameAllRankFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theHotPageLoadsTheOverallRank() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GameRankPagerAdapter pager = new GameRankPagerAdapter(host.getSupportFragmentManager());
        assertEquals("热门", pager.getPageTitle(0));
        GameAllRankFragment page = (GameAllRankFragment) pager.getItem(0);
        // commitNow attaches the fragment synchronously, so getView() below is non-null right
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        SimpleAdapter adapter = (SimpleAdapter) ((LoadMoreRecyclerView) page.getView().findViewById(R.id.rv)).getAdapter();
        // Robolectric's main looper stays paused, so a delayed refresh runs only when the clock is
        // moved forward like this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        // The refresh answers asynchronously; this polls the adapter captured above until it holds
        // at least one game.
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());

        assertEquals("云海物语", ((Game) adapter.getDatas().get(0)).getTitle());
        // Having the data is not enough: the row must also be laid out and shown.
        ApiDevice.await(() -> Seen.shows(host, "云海物语")); // its row laid out in the window
    }
}
