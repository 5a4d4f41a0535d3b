package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A category's game list, opened by its link: named after the category (from the config), listing its games. */
@RunWith(RobolectricTestRunner.class)
public class GameListActivity2Test {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theCategoryLinkListsItsGamesUnderItsName() throws Exception {
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache);
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.launchUrl(from, "http://www.app.example/games?cid=1");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GameListActivity2.class.getName(), intent.getComponent().getClassName());

        GameListActivity2 activity = Robolectric.buildActivity(GameListActivity2.class, intent).setup().get();
        SimpleAdapter adapter = (SimpleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());

        assertEquals("角色扮演", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, adapter.getDatas().size());
        assertEquals("星之旅人", ((Game) adapter.getDatas().get(0)).getTitle());
    }
}
