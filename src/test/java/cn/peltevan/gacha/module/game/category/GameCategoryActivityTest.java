/*
 * Caches the launch config, opens GameCategoryActivity through its own launch method, and checks
 * that the grid holds one cell for each of the config's three categories. It also checks that
 * category names are actually drawn in the grid.
 */
package cn.peltevan.gacha.module.game.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game categories, opened as the game tab opens them: a grid of the categories of the config the app loaded at launch. */
@RunWith(RobolectricTestRunner.class)
public class GameCategoryActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theGridNamesTheConfigsCategories() throws Exception {
        // The grid is built from the categories in ConfigCacher, so the config must be cached
        // before the activity is created.
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache); // as LaunchActivity loads it
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts an Intent from the given activity, and the test picks that Intent up
        // and builds the activity itself.
        GameCategoryActivity.launch(from);
        Intent intent = shadowOf(from).getNextStartedActivity();

        GameCategoryActivity activity = Robolectric.buildActivity(GameCategoryActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_game_category);
        // Three cells here means the config served three categories; the count is read straight
        // away because the grid needs no request of its own.
        assertEquals(3, grid.getAdapter().getItemCount());
        // Seen is checked against the grid rather than the whole activity, so a match elsewhere on
        // screen does not count.
        ApiDevice.await(() -> Seen.shows(grid, "休闲"));
        assertTrue(Seen.shows(grid, "角色扮演"));
        assertTrue(Seen.shows(grid, "休闲"));
    }
}
