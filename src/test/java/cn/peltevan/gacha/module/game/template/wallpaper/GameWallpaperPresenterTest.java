/*
 * Calls GameWallpaperPresenter.getWallpapers for game 1001, page 1, with a lambda view that stores
 * the served rows and the flattened picture list. The test then waits for the list and expects two
 * rows that yield three URLs in row order.
 */
package cn.peltevan.gacha.module.game.template.wallpaper;

import static org.junit.Assert.assertEquals;

import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game's wallpapers: the rows as served, and every picture of all rows in order for the viewer. */
@RunWith(RobolectricTestRunner.class)
public class GameWallpaperPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private List rows;
    private ArrayList<String> all;

    @Test
    public void everyPictureOfTheRowsIsGatheredInOrder() throws Exception {
        new GameWallpaperPresenter((r, page, papers) -> {
            rows = r;
            all = papers;
        }).getWallpapers(1001, 1);
        // The callback assigns rows before all, so once all is non-null both fields are ready.
        ApiDevice.await(() -> all != null);

        assertEquals(2, rows.size());
        // Three URLs from two rows: row one gives two pictures and row two gives one, in the order
        // served.
        assertEquals(Arrays.asList("http://img.app.example/wall/1001-1.jpg", "http://img.app.example/wall/1001-2.jpg",
                "http://img.app.example/wall/1001-3.jpg"), all);
    }
}
