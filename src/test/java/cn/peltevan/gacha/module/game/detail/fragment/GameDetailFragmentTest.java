/*
 * Checks a game page's detail tab, built from a game parsed from JSON with two screenshots. The
 * fragment is hosted in a bare AppCompatActivity, and the main looper is run long enough for
 * layout. The screenshot row is then checked for both items, and a tap on the second must start
 * the picture browser with every URL and that one's index.
 */
package cn.peltevan.gacha.module.game.detail.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game page's detail tab: its screenshots in a row, a tapped one opening the browser at it. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void aTappedScreenshotOpensTheBrowserAtIt() throws Exception {
        // The game JSON carries two screenshot URLs, no videos, and stats. The two screenshots are
        // what the row and the browser's URL list are counted against.
        Game game = GsonUtil.toBean("{\"id\": 1001, \"title\": \"星之旅人\", \"platformIds\": [\"1\"], \"videos\": [], "
                + "\"screenshots\": [{\"url\": \"http://img.app.example/shot/1001-1.jpg\"}, {\"url\": \"http://img.app.example/shot/1001-2.jpg\"}], "
                + "\"stats\": {\"comments\": 2, \"rank\": {\"avg\": 8.6, \"max\": 10}}}", Game.class);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist as soon as this call
        // returns.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GameDetailFragment.newInstance(game)).commitNow();
        // Without this short idle the RecyclerView has not laid out, and it has no children to
        // count or click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // laid out
        RecyclerView shots = host.findViewById(R.id.recyclerView);

        // Both screenshots are laid out as children, not just present in the adapter.
        assertEquals(2, shots.getChildCount());
        // Position 1 is the second screenshot, so the browser must open at index 1 rather than 0.
        shots.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(PictureBrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The browser gets the whole list of URLs (2 here), not only the tapped one, and the index
        // selects within it.
        assertEquals(2, browser.getStringArrayListExtra("urls").size());
        assertEquals(1, browser.getIntExtra("index", -1));
    }
}
