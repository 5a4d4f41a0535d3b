package cn.peltevan.gacha.module.game.rank.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rank page of the game tab: the fixed pages, then one page per rankable region; the free/paid
 * bar shows only for a region whose store ranks paid games, and switches that region's list.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRankFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private static final String CONFIG = "stubs/api/api.appserver.example/1.3/config.json";

    private ViewPager pager;

    /** The served config, which ranks two regions: cn (its store ranks paid games too) and jp (free only). */
    private static void cacheConfig() throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(CONFIG)), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        ConfigCacher.cache(GsonUtil.toBean(data.toString(), OverAllConfig.class));
    }

    private GameRankFragment open() throws Exception {
        cacheConfig();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GameRankFragment rank = GameRankFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        pager = rank.getView().findViewById(R.id.viewPager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // laid out: the pager makes its pages
        for (Fragment page : rank.getChildFragmentManager().getFragments()) {
            if (page instanceof GameAllRankFragment) listOf(page); // the first page loads by itself
        }
        return rank;
    }

    /** Turns to a page as a swipe does, one page at a time, and waits for its list to load. */
    private Fragment turnTo(int position) {
        while (pager.getCurrentItem() < position) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static SimpleAdapter listOf(Fragment page) throws InterruptedException {
        SimpleAdapter adapter = (SimpleAdapter) ((LoadMoreRecyclerView) page.getView().findViewById(R.id.rv)).getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());
        return adapter;
    }

    @Test
    public void eachRankableRegionHasAPageAfterTheFixedOnes() throws Exception {
        open();
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("预约", pager.getAdapter().getPageTitle(1));
        assertEquals("国服", pager.getAdapter().getPageTitle(2));
        assertEquals("日服", pager.getAdapter().getPageTitle(3));
    }

    @Test
    public void theReservePageLoadsItsGamesWhenTurnedToAndAShortPageIsItsLast() throws Exception {
        open();
        Fragment reserve = turnTo(1);
        SimpleAdapter list = listOf(reserve);
        assertEquals("云端列车", ((Game) list.getDatas().get(0)).getTitle());

        // 2 games are fewer than a page of 20: nothing more is asked for
        assertEquals(2, GameTests.scrolledToTheEnd(reserve.getView().findViewById(R.id.rv)));
    }

    @Test
    public void payingRegionShowsTheBarAndItsPaidListOnAskFreeOnlyRegionHidesIt() throws Exception {
        GameRankFragment rank = open();
        View bar = rank.getView().findViewById(R.id.payChangeTab);

        GameFreePaidFragment cn = (GameFreePaidFragment) turnTo(2);
        assertEquals(View.VISIBLE, bar.getVisibility());
        Fragment free = cn.getChildFragmentManager().findFragmentByTag("free");
        Fragment paid = cn.getChildFragmentManager().findFragmentByTag("paid");
        assertEquals("深海物语", ((Game) listOf(free).getDatas().get(0)).getTitle());
        assertTrue(paid.isHidden());

        bar.findViewById(R.id.textPay).performClick();
        assertTrue(free.isHidden());
        assertFalse(paid.isHidden());
        assertEquals("深海物语", ((Game) listOf(paid).getDatas().get(0)).getTitle());
        assertFalse(bar.findViewById(R.id.textPay).isEnabled()); // the chosen side

        assertTrue(turnTo(3) instanceof GameRankListFragment);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** A region's list left while its first page and its next page are both loading says nothing after. */
    @Test
    public void leavingWhileTwoPagesLoadShowsNoError() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GameRankListFragment list = GameRankListFragment.newInstance("jp", "free");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.onRefresh(null);
        list.doLoadMore();
        host.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        long end = System.currentTimeMillis() + 2000; // both pages are long answered by then
        ApiDevice.await(() -> ShadowToast.getLatestToast() != null || System.currentTimeMillis() > end);

        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** When a region's rank can't be loaded, its refresh spinner stops. */
    @Test
    public void failedLoadStopsTheSpinner() throws Exception {
        ApiDevice.send("DELETE", "api.appserver.example/1.3/games/ranking/gp", null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GameRankListFragment list = GameRankListFragment.newInstance("jp", "free");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        SmartRefreshLayout swipe = list.getView().findViewById(R.id.swipe);
        list.onSelect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the auto refresh starts
        ApiDevice.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !swipe.isRefreshing();
        });

        assertFalse(swipe.isRefreshing());
    }
}
