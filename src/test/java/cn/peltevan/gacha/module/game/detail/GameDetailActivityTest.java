package cn.peltevan.gacha.module.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import android.support.design.widget.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game's page, opened by its id as the lists open it: the game's name in the header, then its tabs. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theGameIsNamedAndItsTabsAreBuilt() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.launch(from, 1001L);
        Intent intent = shadowOf(from).getNextStartedActivity();

        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_game_name);
        ApiDevice.await(() -> "星之旅人".contentEquals(name.getText()));

        assertEquals("星之旅人", name.getText().toString());
        assertTrue(((TabLayout) activity.findViewById(R.id.tabs)).getTabCount() > 0);
    }
}
