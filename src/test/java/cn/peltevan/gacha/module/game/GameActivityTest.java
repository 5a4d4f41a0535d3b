package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Clicks;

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

/**
 * The game tab in its own screen: explore, rank, library and new games under one tab strip, on explore; what explore and the
 * new games show; and the screens explore's links open, as a tap follows them through the router.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The game tab, its explore page loaded. */
    private static GameActivity open() throws InterruptedException {
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache); // as LaunchActivity loads it
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> Seen.shows(activity, "新游推荐"));
        return activity;
    }

    /** What a tap on the 全部 of explore's section TITLE opens; the label shows. */
    public static Intent more(String title) throws InterruptedException {
        GameActivity tab = open();
        RecyclerView sections = tab.findViewById(R.id.game_explore_rv);
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            sections.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = sections.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(R.id.tv_title_section);
            if (name != null && title.equals(name.getText().toString())) {
                TextView more = row.findViewById(R.id.tv_more_section);
                assertEquals("全部", more.getText().toString());
                Clicks.click(more);
                return shadowOf(tab).getNextStartedActivity();
            }
        }
        throw new AssertionError("explore has no section " + title);
    }

    /** What a tap on explore's banner N (0 the first) opens, swiped to it. */
    public static Intent banner(int n) throws InterruptedException {
        GameActivity tab = open();
        ViewPager banners = tab.findViewById(R.id.vp_banner);
        banners.setCurrentItem(banners.getCurrentItem() + n, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) banners.getChildAt(i).performClick();
        }
        return shadowOf(tab).getNextStartedActivity();
    }

    @Test
    public void theGameTabShowsItsFourPagesAndOpensOnExplore() throws Exception {
        GameActivity activity = open();

        TabLayout tabs = activity.findViewById(R.id.game_tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("发现", tabs.getTabAt(0).getText().toString());
        assertEquals("排行", tabs.getTabAt(1).getText().toString());
        assertEquals("游戏库", tabs.getTabAt(2).getText().toString());
        assertEquals("新游", tabs.getTabAt(3).getText().toString());
        ViewPager pages = activity.findViewById(R.id.viewPager);
        assertEquals(0, pages.getCurrentItem());
        // explore: a section's games in their row, and the way to all categories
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
