/*
 * Hosts GameWallPapperFragment for game 1001 in a bare AppCompatActivity, waits for its rows and
 * for layout, then taps pictures and reads the PictureBrowserActivity intent. The urls extra must
 * hold all three pictures from every row, and index must give the tapped picture's place in that
 * flat list.
 */
package cn.peltevan.gacha.module.game.template.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Clicks;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game's wallpapers, as its template page shows them: a tapped picture opens the browser at it,
 * among all loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class GameWallPapperFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void aTappedWallpaperOpensTheBrowserAtItsPlaceAmongAll() throws Exception {
        Game game = new Game();
        game.setId(1001L);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GameWallPapperFragment.newInstance(game)).commitNow();
        RecyclerView list = host.findViewById(R.id.rv);
        // More than one row means both the portrait row and the landscape row have arrived.
        ApiDevice.await(() -> list.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // laid out

        // the first row holds two portraits, the second one landscape
        Clicks.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_2));
        // iv_2 is the second portrait of row 0, so its place in the flat list of 3 is index 1.
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(PictureBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(3, browser.getStringArrayListExtra("urls").size());
        assertEquals(1, browser.getIntExtra("index", -1));

        // Row 1 holds the single landscape picture, which follows row 0's two, so its flat index
        // is 2.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, shadowOf(host).getNextStartedActivity().getIntExtra("index", -1));
    }
}
