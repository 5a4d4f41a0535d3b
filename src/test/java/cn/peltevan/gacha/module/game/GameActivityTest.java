package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game tab in its own screen: explore, rank, library and new games under one tab strip, on explore; what explore and the new games show. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theGameTabShowsItsFourPagesAndOpensOnExplore() throws Exception {
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache); // as LaunchActivity loads it
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.game_tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("发现", tabs.getTabAt(0).getText().toString());
        assertEquals("排行", tabs.getTabAt(1).getText().toString());
        assertEquals("游戏库", tabs.getTabAt(2).getText().toString());
        assertEquals("新游", tabs.getTabAt(3).getText().toString());
        ViewPager pages = activity.findViewById(R.id.viewPager);
        assertEquals(0, pages.getCurrentItem());
        // explore: a section's games in their row, and the way to all categories
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> Seen.shows(activity, "云海物语"));
        assertTrue(Seen.shows(activity, "新游推荐"));
        assertTrue(Seen.shows(activity, "星之旅人"));
        assertTrue(Seen.shows(activity, "全部分类"));

        // 新游: the served timeline, each release under its date with its game
        pages.setCurrentItem(3, false);
        ApiDevice.await(() -> Seen.shows(activity, "云端列车"));
        assertTrue(Seen.shows(activity, "云端列车"));
        assertTrue(Seen.shows(activity, "2027-01-08"));
    }
}
