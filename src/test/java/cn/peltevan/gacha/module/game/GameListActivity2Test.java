/*
 * These tests reach GameListActivity2 through the router. They take a web link through
 * Router.launchUrl or an app-scheme link through Routers.open, read the Intent Robolectric
 * recorded as the next started activity, and build the list from it. Most first cache the config
 * from ConfigImpl into ConfigCacher, because the title is looked up there. One test clears that
 * static field to cover a list opened before the config arrived. Any test that reads the games
 * idles the main looper 400 ms first, since loading waits on the delayed auto-refresh.
 */
package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.github.mzule.activityrouter.router.Routers;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * A category's game list, opened by its link: named after the category (from the config), listing its
 * games; a genre's list is named after the genre, the web platform's list as such whatever else it
 * names; a first page shorter than 15 games is the last.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListActivity2Test {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theCategoryLinkListsItsGamesUnderItsName() throws Exception {
        // Subscribing stores the fetched config in ConfigCacher's static cache, and the await
        // holds the test until it is set. Without it, the list would open with no category names
        // to title itself from.
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache);
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The web link's query cid=1 picks a category, and the expected title 角色扮演 is that
        // category's name in the cached config.
        Router.launchUrl(from, "http://www.app.example/games?cid=1");
        // Robolectric only records the started Intent and does not create the activity, so the
        // test checks the target class and builds the activity itself.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GameListActivity2.class.getName(), intent.getComponent().getClassName());

        GameListActivity2 activity = Robolectric.buildActivity(GameListActivity2.class, intent).setup().get();
        SimpleAdapter adapter = (SimpleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        // This waits for a non-empty page rather than a fixed time, because the answer arrives
        // asynchronously after the refresh fires.
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());

        assertEquals("角色扮演", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The first page holds two games, in served order, with 星之旅人 first.
        assertEquals(2, adapter.getDatas().size());
        assertEquals("星之旅人", ((Game) adapter.getDatas().get(0)).getTitle());
        ApiDevice.await(() -> Seen.shows(activity, "深海物语"));
        assertTrue(Seen.shows(activity, "星之旅人"));
        assertTrue(Seen.shows(activity, "深海物语"));
    }

    /**
     * This helper caches the config, routes an app-scheme query, asserts where it led, and returns
     * the built activity without idling the looper. Callers that read the games must advance past
     * the auto-refresh themselves.
     */
    private GameListActivity2 open(String query) throws InterruptedException {
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache); // as LaunchActivity loads it
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Prefixing Router.appScheme makes Routers.open resolve the in-app route directly, not
        // starting from a web link as launchUrl does in the first test.
        Routers.open(from, Router.appScheme + "://games?" + query);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GameListActivity2.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GameListActivity2.class, intent).setup().get();
    }

    private static String titleOf(GameListActivity2 list) {
        return ((TextView) list.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aGenreOrTheWebPlatformTitlesTheList() throws Exception {
        // gid=1 names a genre, so the title is the genre's name, 二次元, rather than a category's.
        assertEquals("二次元", titleOf(open("gid=1")));
        // pi=3 marks the web platform. Although cid=2 also names a category, the title is 点击即玩, so
        // the platform's title takes precedence.
        assertEquals("点击即玩", titleOf(open("pi=3&cid=2")));
    }

    @Test
    public void aCategoryLinkOpenedBeforeTheConfigCameListsItsGames() throws Exception {
        // The static config is nulled through reflection, as at a launch whose config fetch has
        // not finished. This test deliberately does not cache the config first.
        ReflectionHelpers.setStaticField(ConfigCacher.class, "config", null); // a launch whose config has not come
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Routers.open(from, Router.appScheme + "://games?cid=1");
        GameListActivity2 list = Robolectric.buildActivity(GameListActivity2.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay

        ApiDevice.await(() -> Seen.shows(list, "星之旅人"));
        // With no config there is no name to look up, so the title is left as an empty string
        // while the games still load.
        assertEquals("", titleOf(list));
    }

    @Test
    public void aShortFirstPageIsTheLast() throws Exception {
        // gid=1 is used here because a genre list pages in the way the doc comment describes; open
        // does not idle, so the next lines do.
        LoadMoreRecyclerView rv = open("gid=1").findViewById(R.id.rv);
        SimpleAdapter adapter = (SimpleAdapter) rv.getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());
        assertEquals(2, adapter.getDatas().size());

        // scrolledToTheEnd reports the list size after a simulated end-of-list scroll. Since 2
        // games are fewer than the 15-game page, the first page was marked last, no further
        // request is made, and the size stays 2.
        assertEquals(2, GameTests.scrolledToTheEnd(rv)); // 2 are fewer than 15: nothing more is asked for
    }
}
